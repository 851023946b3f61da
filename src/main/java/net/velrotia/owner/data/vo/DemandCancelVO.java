/*
 * Pairs the generic base response with an empty payload class holding no fields.
 */
package net.velrotia.owner.data.vo;

public class DemandCancelVO extends AbsVO<DemandCancelVO.Data> {


    public static class Data {
    }
}
