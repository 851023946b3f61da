/*
 * A single-method listener for main categories, with no error or lifecycle hooks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.MainCategory;

public interface MainCategoryCallback {
    void onMainCategories(List<MainCategory> result);
}
