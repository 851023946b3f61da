/*
 * Response type parameterized by an empty nested Data class.
 */
package net.velrotia.owner.model.vo;

public class DeleteCarVO extends AbsVO<DeleteCarVO.Data>{

    public static class Data{
    }
}
