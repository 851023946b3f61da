/*
 * A single-method listener for a main category list, with no error or lifecycle hooks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.MainCategory;

public interface MainCategoryListCallback {
    void onMainCategoryList(List<MainCategory> list);
}
