/*
 * Holds one service shop as shown to the owner: id, name, address, storefront image, coordinates,
 * distance, rating, certification level and service-category abbreviations. It also has three
 * transient fields that the UI uses to cache the formatted distance, the delete-button state and
 * the generated tag views. Every field goes through plain accessors with no validation or derived
 * logic, except favorite, which has a getter but no setter. The transient modifier keeps the UI
 * fields out of Java serialization and out of Gson's default mapping, so a deserialized instance
 * starts with them null or false.
 */
package net.velrotia.owner.bean;

import android.view.View;

import java.util.List;

import net.velrotia.owner.domain.ServiceCategoryAbbr;

/**
 * 服务商家
 */
public class ServiceShop {

    /**
     * 商家id
     */
    private long id;
    /**
     * 商家名称
     */
    private String name;
    /**
     * 地址
     */
    private String address;
    /**
     * 门头图片
     */
    private String imageUrl;
    /**
     * 坐标，格式为"经度,纬度"
     */
    private String mapCoordinates;
    /**
     * 距离(米)
     */
    private int distance;
    /**
     * 评价数
     */
    private long reviewCount;
    /**
     * 评分
     */
    private double reviewScore;
    /**
     * 认证等级，1-5 和 7 显示认证图标
     */
    private int insurance;
    /**
     * 服务项目简称
     */
    private List<ServiceCategoryAbbr> categorieAbbrs;
    /**
     * 登录车主是否已关注(商家详情接口带上车主id时返回)
     */
    private boolean favorite;
    /**
     * 格式化后的距离文字(界面缓存)
     */
    private transient String distanceStr;
    /**
     * 是否显示删除按钮(界面状态)
     */
    private transient boolean showDelBtn;
    /**
     * 已生成的服务项目标签视图(界面缓存)
     */
    private transient List<View> cacheViewList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the raw "longitude,latitude" text without parsing it. Callers must split on the
     * comma and note that longitude comes first.
     */
    public String getMapCoordinates() {
        return mapCoordinates;
    }

    public void setMapCoordinates(String mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    /**
     * Raw meters. setDistance does not update distanceStr, so after changing the distance the
     * caller must also reset the cached text or the old string stays on screen.
     */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(long reviewCount) {
        this.reviewCount = reviewCount;
    }

    public double getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(double reviewScore) {
        this.reviewScore = reviewScore;
    }

    /**
     * Returns the raw level. The rule about which values show the icon is applied by whoever reads
     * this, not here.
     */
    public int getInsurance() {
        return insurance;
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }

    /**
     * Returns the stored list itself, not a copy, and it is null until set.
     */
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

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isShowDelBtn() {
        return showDelBtn;
    }

    public void setShowDelBtn(boolean showDelBtn) {
        this.showDelBtn = showDelBtn;
    }

    /**
     * Null until a view list has been cached, so callers check before reusing the tag views.
     */
    public List<View> getCacheViewList() {
        return cacheViewList;
    }

    public void setCacheViewList(List<View> cacheViewList) {
        this.cacheViewList = cacheViewList;
    }
}
