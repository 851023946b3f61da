/*
 * Holds one enabled city as a display name and a Baidu city code, both strings that are stored and
 * read back unchanged.
 */
package net.velrotia.owner.domain;

/**
 * 已开通城市
 */
public class CityEntity {
    /**
     * name : 城市名称
     * baiduCode : 百度城市编码，保存为 cityCode
     */

    private String name;
    private String baiduCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBaiduCode() {
        return baiduCode;
    }

    public void setBaiduCode(String baiduCode) {
        this.baiduCode = baiduCode;
    }
}
