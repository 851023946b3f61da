/*
 * Carries a shop's basic contact data (id, name, address, phone and storefront image) in a plain
 * holder with no validation, so any field stays null or zero until set.
 */
package net.velrotia.owner.bean;

/**
 * 商家基本信息
 */
public class ShopBaseInfo {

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
     * 联系电话
     */
    private String mobile;
    /**
     * 门头图片
     */
    private String imageUrl;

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

    /**
     * The phone number is kept as text, so leading zeros and separators survive unchanged.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
