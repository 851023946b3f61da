/*
 * Collects the request fields for a booking call as public strings, each null until assigned.
 */
package net.velrotia.owner.bean;

/**
 * Description : 预约接口请求字段封装类
 */
public class YuYueReqParams {
    public String mTime;//预约时间
    public String mVehicleId;
    public String mRemark;
    public String mOwnerId;
    public String mServiceCategory;
    public String mServiceShopId;
}
