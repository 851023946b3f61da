/*
 * One spare part with an id, name, price text and image address, held in a mutable bean. The price
 * is a String, so any arithmetic on it needs parsing first.
 */
package net.velrotia.owner.bean;

/**
 * 配件
 */
public class Parts {

    private long id;
    /**
     * 配件名称
     */
    private String name;
    /**
     * 价格
     */
    private String price;
    /**
     * 图片地址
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
