/*
 * Response type whose Data class declares no fields.
 */
package net.velrotia.owner.model.vo;

public class CancelOrderVO extends AbsVO<CancelOrderVO.Data>{

    public static class Data{

    }
}
