/*
 * Holds one label/value pair for shop details. Both strings are stored exactly as given, and
 * either may be null.
 */
package net.velrotia.owner.bean;

/**
 * 店铺详情中的一项信息，如 名称: 值
 */
public class ShopInfo {

    /**
     * 信息项名称
     */
    private String name;
    /**
     * 信息项的值
     */
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
