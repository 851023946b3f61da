/*
 * Response wrapper whose nested Data class declares no fields or methods.
 */
package net.velrotia.owner.vo;

/**
 * 注册BesttoneSDK 的关联结果
 */
public class RegisterBesttoneVO extends AbsVO<RegisterBesttoneVO.Data> {

    public static class Data {
    }

}
