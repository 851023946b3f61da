/*
 * Holds one entry of the demand list: its id, a status string, a countdown of seconds left for
 * bidding, and display texts for the project, vehicle, service time and mode. Fields are set and
 * read through plain accessors with no validation.
 */
package net.velrotia.owner.bean;

/**
 * 需求列表中的一条需求
 */
public class DemandList {

    /**
     * 需求id
     */
    private long demandId;
    /**
     * 需求状态，如"bidding"(抢单中)、"success"
     */
    private String status;
    /**
     * 抢单剩余秒数，倒计时每秒减一
     */
    private int endDate;
    /**
     * 服务项目名称
     */
    private String projectName;
    /**
     * 服务项目编码，决定列表图标
     */
    private String projectCode;
    /**
     * 车辆名称
     */
    private String vehicleName;
    /**
     * 服务时间
     */
    private String serviceTime;
    /**
     * 服务方式
     */
    private String serviceMode;

    public long getDemandId() {
        return demandId;
    }

    public void setDemandId(long demandId) {
        this.demandId = demandId;
    }

    /**
     * The status is a free string, so checks against values such as bidding must match its exact
     * spelling and case.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored seconds as they were last set. The value never changes on its own, so a
     * caller running the countdown must subtract and write the result back through setEndDate.
     */
    public int getEndDate() {
        return endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }
}
