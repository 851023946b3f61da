/*
 * Binds the generic base response to an empty payload class, declared final so it cannot be
 * subclassed.
 */
package net.velrotia.owner.data.vo;

public class DemandSelectVO extends AbsVO<DemandSelectVO.Data> {


    public static final class Data {
    }

}
