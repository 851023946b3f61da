package net.velrotia.owner;

import java.util.List;

import net.velrotia.owner.bean.MainCategory;
import net.velrotia.owner.view.MainCategoryCallback;

/**
 * Implements MainCategoryCallback for YuYueActivity and keeps the activity so onMainCategories can
 * reach it when a category list arrives.
 */
class YuYueCategoryLoadCallback implements MainCategoryCallback {
    final YuYueActivity activity;

    YuYueCategoryLoadCallback(YuYueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMainCategories(List<MainCategory> categoryList) {

    }
}
