/*
 * Binds the generic base response to an empty, field-free payload class.
 */
package net.velrotia.owner.data.vo;

public class DemandRepublishVO extends AbsVO<DemandRepublishVO.Data> {


    public static class Data {

    }
}
