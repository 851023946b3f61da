/*
 * Takes the loaded category list and wraps it in a new adapter stored on the selection activity.
 * It then attaches that adapter to the activity's grid view.
 */
package net.velrotia.owner;

import java.util.List;

import net.velrotia.owner.adapter.SelectServiceCategoryAdapter;
import net.velrotia.owner.bean.MainCategory;

class CategoriesAdapterAction implements rx.functions.Action1<Object> {

    final SelectServiceCategoryActivity activity;

    CategoriesAdapterAction(SelectServiceCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The incoming object is cast to a category list, so the upstream observable must emit
        // List<MainCategory>.
        showCategories((List<MainCategory>) o);
    }

    public void showCategories(List<MainCategory> categories) {
        activity.categoryAdapter = new SelectServiceCategoryAdapter(activity, categories);
        activity.mGridView.setAdapter(activity.categoryAdapter);
    }
}
