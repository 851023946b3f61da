/*
 * Response wrapper with an empty Data payload, the same shape as BaseRespVO.
 */
package net.velrotia.owner.vo;

public class DemandCancelVO extends AbsVO<DemandCancelVO.Data> {
    public static class Data {

    }
}
