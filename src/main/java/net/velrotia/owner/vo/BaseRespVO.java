/*
 * Response wrapper whose Data payload declares no fields at all.
 */
package net.velrotia.owner.vo;

public class BaseRespVO extends AbsVO<BaseRespVO.Data> {
    public static class Data {

    }
}
