/*
 * Response type whose Data class has no fields.
 */
package net.velrotia.owner.model.vo;

public class OwnerInfoVO extends AbsVO<OwnerInfoVO.Data>{


    public static class Data{
    }
}
