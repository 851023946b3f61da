/*
 * Holds a service category's short label and its color string.
 */
package net.velrotia.owner.domain;

/**
 * 服务类别简称
 */
public class ServiceCategoryAbbr {
    /**
     * abbr : 简称
     * color : 背景颜色，如 #FF6600，交给 Color.parseColor
     */

    private String abbr;
    /**
     * A malformed value makes Color.parseColor throw IllegalArgumentException.
     */
    private String color;

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
