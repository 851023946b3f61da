package net.velrotia.owner.data.repository;

import com.orm.SugarRecord;

/**
 * 最近访问的城市
 * <p/>
 * 这个应该是一个伪repository
 */
public class RecentCityRepository extends SugarRecord {

    /**
     * SugarRecord stores the public fields as columns, so renaming one changes the stored table.
     */
    public String name;//城市名字
    public String baiduCode;//城市百度code

    public boolean isChecked;//是不是当前城市
}
