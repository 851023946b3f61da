/*
 * Carries the chosen shop filter values in public fields, which stay null and unchecked until set.
 */
package net.velrotia.owner.bean;

/**
 * Description :服务店面过滤实体
 */
public class ShopsFilter {
    public String mName;
    public String mServiceCategoryValue;
    public String mSortValue;
    public String mDistrictValue;
    public boolean isChekced;

    public ShopsFilter() {
    }

}
