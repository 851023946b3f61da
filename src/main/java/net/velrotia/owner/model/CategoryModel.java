/*
 * Builds fixed, in-memory lists of the eight main service categories, with no network or storage
 * access. Each method creates a fresh ArrayList on every call, so a caller may sort or trim its
 * copy without affecting other callers. The two lists hold the same keys and labels in the same
 * order. They differ only in the drawable resource each entry carries, so position i names the
 * same category in either list.
 */
package net.velrotia.owner.model;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.MainCategory;

public class CategoryModel {
    /**
     * Returns the categories paired with the R.drawable.btn_* images, from "xiche" first to
     * "jiuyuan" last.
     */
    public List<MainCategory> findAllCategories() {
        List<MainCategory> mainCategoryList = new ArrayList<MainCategory>();

        // 初始化数据
        MainCategory category1 = new MainCategory("xiche", "洗车/打蜡", R.drawable.btn_car_wash);
        // Insertion order is the order callers receive. Moving an entry changes its index, so keep
        // findShowCategories in step if anything matches the two lists by position.
        mainCategoryList.add(category1);
        MainCategory category2 = new MainCategory("weixiu", "维修", R.drawable.btn_repair);
        mainCategoryList.add(category2);
        MainCategory category3 = new MainCategory("baoyang", "保养", R.drawable.btn_maintain);
        mainCategoryList.add(category3);
        MainCategory category4 = new MainCategory("banjinpenqi", "钣金喷漆", R.drawable.btn_painting);
        mainCategoryList.add(category4);
        MainCategory category5 = new MainCategory("meirong", "美容装饰", R.drawable.btn_beauty);
        mainCategoryList.add(category5);
        MainCategory category6 = new MainCategory("luntai", "轮胎轮毂", R.drawable.btn_tire);
        mainCategoryList.add(category6);
        MainCategory category7 = new MainCategory("jiazhuanggaizhuang", "加装改装", R.drawable.btn_jzgz);
        mainCategoryList.add(category7);
        MainCategory category8 = new MainCategory("jiuyuan", "道路救援", R.drawable.btn_rescue);
        mainCategoryList.add(category8);

        return mainCategoryList;
    }

    /**
     * Same eight keys and labels as findAllCategories, in the same order, but each entry uses a
     * small R.drawable.icon_*_small image instead.
     */
    public List<MainCategory> findShowCategories() {
        List<MainCategory> mainCategoryList = new ArrayList<MainCategory>();

        // 初始化数据
        MainCategory category1 = new MainCategory("xiche", "洗车/打蜡", R.drawable.icon_xiche_small);
        mainCategoryList.add(category1);
        MainCategory category2 = new MainCategory("weixiu", "维修", R.drawable.icon_weixiu_small);
        mainCategoryList.add(category2);
        MainCategory category3 = new MainCategory("baoyang", "保养", R.drawable.icon_baoyang_small);
        mainCategoryList.add(category3);
        MainCategory category4 = new MainCategory("banjinpenqi", "钣金喷漆", R.drawable.icon_banjin_small);
        mainCategoryList.add(category4);
        MainCategory category5 = new MainCategory("meirong", "美容装饰", R.drawable.icon_meirong_small);
        mainCategoryList.add(category5);
        MainCategory category6 = new MainCategory("luntai", "轮胎轮毂", R.drawable.icon_luntai_small);
        mainCategoryList.add(category6);
        MainCategory category7 = new MainCategory("jiazhuanggaizhuang", "加装改装", R.drawable.icon_gaizhuang_small);
        mainCategoryList.add(category7);
        MainCategory category8 = new MainCategory("jiuyuan", "道路救援", R.drawable.icon_jiuyuan_small);
        mainCategoryList.add(category8);

        // A new list of exactly eight entries, never empty.
        return mainCategoryList;
    }
}
