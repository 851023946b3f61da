/*
 * Describes one shop's bid under a demand: the shop's identity and contact details, a position
 * string, two distance fields, a price string, a rating and review count, category badges and a
 * display-only distance text. Every accessor stores or returns its value unchanged, so any
 * parsing, such as splitting the position or reading the price, happens in callers.
 */
package net.velrotia.owner.domain;

import java.util.List;

/**
 * 竞价需求下的商家
 */
public class DemandShops {
    /**
     * demandId : 需求id
     * serviceShopId : 服务店id
     * serviceShopName : 服务店名称
     * serviceShopAddr : 服务店地址
     * serviceShopPhone : 服务店电话
     * serviceShopPos : 服务店坐标，"经度,纬度"
     * serviceShopDistance : 与车主的距离，单位米
     * distance : 距离，单位米
     * price : 报价，如 "0.00" 表示面议
     * reviewLevel : 评分
     * reviewNum : 评价数
     * categorieAbbrs : 服务类别简称，可能为 null
     * distanceStr : 格式化后的距离文字，由列表首次显示时写入
     */

    private long demandId;
    private long serviceShopId;
    private String serviceShopName;
    private String serviceShopAddr;
    private String serviceShopPhone;
    /**
     * The position is a single comma-separated string, so callers split it and parse each half,
     * and a null value or a missing comma has to be handled there.
     */
    private String serviceShopPos;
    /**
     * serviceShopDistance and distance are separate ints in metres, and nothing here keeps them
     * equal, so pick one consistently when sorting or displaying.
     */
    private int serviceShopDistance;
    private int distance;
    /**
     * Kept as text rather than a number, so a price like "0.00" must be compared as a string or
     * parsed before it is treated as negotiable.
     */
    private String price;
    private float reviewLevel;
    private int reviewNum;
    /**
     * May be null, and the list is returned as stored, so iterating it needs a guard.
     */
    private List<ServiceCategoryAbbr> categorieAbbrs;
    /**
     * The transient modifier marks this as not part of the persisted form, and a null value means
     * the text has not been formatted yet.
     */
    private transient String distanceStr;

    public long getDemandId() {
        return demandId;
    }

    public void setDemandId(long demandId) {
        this.demandId = demandId;
    }

    public long getServiceShopId() {
        return serviceShopId;
    }

    public void setServiceShopId(long serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

    public String getServiceShopName() {
        return serviceShopName;
    }

    public void setServiceShopName(String serviceShopName) {
        this.serviceShopName = serviceShopName;
    }

    public String getServiceShopAddr() {
        return serviceShopAddr;
    }

    public void setServiceShopAddr(String serviceShopAddr) {
        this.serviceShopAddr = serviceShopAddr;
    }

    public String getServiceShopPhone() {
        return serviceShopPhone;
    }

    public void setServiceShopPhone(String serviceShopPhone) {
        this.serviceShopPhone = serviceShopPhone;
    }

    public String getServiceShopPos() {
        return serviceShopPos;
    }

    public void setServiceShopPos(String serviceShopPos) {
        this.serviceShopPos = serviceShopPos;
    }

    public int getServiceShopDistance() {
        return serviceShopDistance;
    }

    public void setServiceShopDistance(int serviceShopDistance) {
        this.serviceShopDistance = serviceShopDistance;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public float getReviewLevel() {
        return reviewLevel;
    }

    public void setReviewLevel(float reviewLevel) {
        this.reviewLevel = reviewLevel;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }

    public List<ServiceCategoryAbbr> getCategorieAbbrs() {
        return categorieAbbrs;
    }

    public void setCategorieAbbrs(List<ServiceCategoryAbbr> categorieAbbrs) {
        this.categorieAbbrs = categorieAbbrs;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }
}
