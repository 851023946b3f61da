/*
 * Response type whose nested Data is empty.
 */
package net.velrotia.owner.model.vo;

public class SelectShopsVO extends AbsVO<SelectShopsVO.Data>{

    public static class Data{

    }
}
