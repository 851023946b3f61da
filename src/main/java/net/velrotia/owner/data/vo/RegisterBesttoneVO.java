/*
 * Binds the generic base response to an empty payload class without fields.
 */
package net.velrotia.owner.data.vo;

public class RegisterBesttoneVO extends AbsVO<RegisterBesttoneVO.Data> {

    public static class Data {
    }
}
