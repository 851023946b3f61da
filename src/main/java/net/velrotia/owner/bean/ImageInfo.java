/*
 * Wraps the address of one album image behind a getter and setter.
 */
package net.velrotia.owner.bean;

/**
 * 相册中的一张图片
 */
public class ImageInfo {

    /**
     * 图片地址
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
