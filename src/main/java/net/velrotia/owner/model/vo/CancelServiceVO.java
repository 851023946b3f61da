/*
 * Response type with a field-less Data as its payload.
 */
package net.velrotia.owner.model.vo;

public class CancelServiceVO extends AbsVO<CancelServiceVO.Data>{


    public static class Data{
    }
}
