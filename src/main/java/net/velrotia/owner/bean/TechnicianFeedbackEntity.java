/*
 * Ties a mechanic's details to a bid id: who they are (id, name, phone, level, avatar, score,
 * years of work), the quoted fee and whether it can be negotiated, the work proposed, the vehicle
 * makes they serve and the shops listed with them. Every field is a plain mutable value behind a
 * paired accessor with no checks. Unset ints therefore read as 0, the boolean reads as false and
 * the references read as null.
 */
package net.velrotia.owner.bean;

import java.util.List;

public class TechnicianFeedbackEntity {

    /**
     * bidId and mechanicId are independent keys; nothing checks that either was set, so a missing
     * one reads as 0.
     */
    private int bidId;

    private int mechanicId;
    /**
     * mechanicName : 名字
     */
    private String mechanicName;
    /**
     * mobile : 手机号
     */
    private String mobile;
    /**
     * skillLevel : 等级
     */
    private String skillLevel;
    /**
     * avatar : 头像url
     */
    private String avatar;
    /**
     * reviewScore : 评分
     */
    private float reviewScore;
    /**
     * seniority : 工龄
     */
    private int seniority;
    /**
     * price : 诊断费
     */
    private int price;
    /**
     * priceNegotiable : 费用可以商量
     */
    private boolean priceNegotiable;
    /**
     * diagnosis : 需要做什么
     */
    private String diagnosis;
    /**
     * majorVehicles : 主营车系
     */
    private List<String> majorVehicles;
    /**
     * rentShops : 这次出现的店铺
     */
    private List<RentShopsEntity> rentShops;

    private int serviceCount;

    public int getBidId() {
        return bidId;
    }

    public void setBidId(int bidId) {
        this.bidId = bidId;
    }

    public int getMechanicId() {
        return mechanicId;
    }

    public void setMechanicId(int mechanicId) {
        this.mechanicId = mechanicId;
    }

    public String getMechanicName() {
        return mechanicName;
    }

    public void setMechanicName(String mechanicName) {
        this.mechanicName = mechanicName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSkillLevel() {
        return skillLevel;
    }

    public void setSkillLevel(String skillLevel) {
        this.skillLevel = skillLevel;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public float getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(float reviewScore) {
        this.reviewScore = reviewScore;
    }

    public int getSeniority() {
        return seniority;
    }

    public void setSeniority(int seniority) {
        this.seniority = seniority;
    }

    /**
     * The fee is an int, so only whole amounts can be held here.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    /**
     * Hands back the stored list reference itself; edits made through it change this object.
     */
    public List<String> getMajorVehicles() {
        return majorVehicles;
    }

    /**
     * Keeps the caller's list as given, with no copy and no null check.
     */
    public void setMajorVehicles(List<String> majorVehicles) {
        this.majorVehicles = majorVehicles;
    }

    /**
     * Same reference sharing as the vehicle list; each element is a RentShopsEntity kept exactly
     * as supplied.
     */
    public List<RentShopsEntity> getRentShops() {
        return rentShops;
    }

    public void setRentShops(List<RentShopsEntity> rentShops) {
        this.rentShops = rentShops;
    }

    /**
     * The boolean getter uses the is- prefix that bean conventions give boolean properties, unlike
     * the get- prefix used elsewhere.
     */
    public boolean isPriceNegotiable() {
        return priceNegotiable;
    }

    public void setPriceNegotiable(boolean priceNegotiable) {
        this.priceNegotiable = priceNegotiable;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }
}
