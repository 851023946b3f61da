/*
 * Response wrapper with an empty Data payload, the same shape as DemandCancelVO.
 */
package net.velrotia.owner.vo;

public class DemandRepublishVO extends AbsVO<DemandRepublishVO.Data> {
    public static class Data {

    }
}
