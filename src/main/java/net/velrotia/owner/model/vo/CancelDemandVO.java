/*
 * Response type carrying an empty Data payload class.
 */
package net.velrotia.owner.model.vo;

public class CancelDemandVO extends AbsVO<CancelDemandVO.Data>{

    public static class Data{

    }
}
