/*
 * Carries the payload of one order push message: the owner id as a long, the order's id and
 * number, its status as both a code and a display name, and the shop and vehicle names. It is a
 * mutable holder with paired getters and setters and no logic.
 */
package net.velrotia.owner.bean;

/**
 * 订单推送消息的内容
 */
public class MsgBean {

    /**
     * 车主id
     */
    private long ownerId;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 订单号
     */
    private String sn;
    /**
     * 订单状态编码
     */
    private String orderStatusCode;
    /**
     * 订单状态名称
     */
    private String orderStatusName;
    /**
     * 商家名称
     */
    private String serviceShopName;
    /**
     * 车辆名称
     */
    private String vehicleName;

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * The order id is a String here, while ServiceOrder keeps its id as a long, so one must be
     * converted before the two are compared.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * The code is the value to compare against. The name is only the text to display.
     */
    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getServiceShopName() {
        return serviceShopName;
    }

    public void setServiceShopName(String serviceShopName) {
        this.serviceShopName = serviceShopName;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }
}
