/*
 * Plain holder for one technician appointment's details: the owner's name and contact, address,
 * time, vehicle description, a display status text and a cancel reason. Each is a String, read and
 * written through paired getters and setters with no checks.
 */
package net.velrotia.owner.bean;

/**
 * 技师预约详情，预约详情接口直接返回的对象
 */
public class Appointment {

    /**
     * 车主姓名
     */
    private String owner;
    /**
     * 车主联系方式
     */
    private String mobile;
    /**
     * 预约地址
     */
    private String addr;
    /**
     * 预约时间
     */
    private String appointTime;
    /**
     * 车辆描述
     */
    private String descp;
    /**
     * 状态文字，如"待接单"、"已抢单"、"已取消"
     */
    private String status;
    /**
     * 取消原因
     */
    private String cancelReason;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores the status text exactly as given. No code or enum backs it here, so comparisons must
     * use the exact text.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    /**
     * Null until set. An instance built without a cancel reason returns null here.
     */
    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
