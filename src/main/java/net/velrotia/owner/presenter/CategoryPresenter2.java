/*
 * Refreshes the main category view: each reload asks a CategoryModel, built once in the
 * constructor, for all categories and passes the result straight to the view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.CategoryModel;
import net.velrotia.owner.view.MainCategoryCallback;

public class CategoryPresenter2 implements Reloadable {
    private MainCategoryCallback view;
    private CategoryModel categoryModel;

    public CategoryPresenter2(MainCategoryCallback view) {
        this.view = view;

        categoryModel = new CategoryModel();
    }

    @Override
    public void reload() {
        view.onMainCategories(categoryModel.findAllCategories());
    }
}
