/*
 * Loads categories synchronously from CategoryModel and hot info asynchronously through
 * HotInfoInteractor. Categories go to the view given at construction, while hot info results go to
 * the view passed to each loadHotInfo call.
 */
package net.velrotia.owner.presenter;

import java.util.List;

import net.velrotia.owner.bean.MainCategory;
import net.velrotia.owner.model.CategoryModel;
import net.velrotia.owner.model.HotInfoInteractor;
import net.velrotia.owner.view.HotInfoCallback;
import net.velrotia.owner.view.MainCategoryListCallback;

public class CategoryPresenter implements CategoryContract {
    private CategoryModel categoryModel;
    private HotInfoInteractor hotInfoInteractor;
    private MainCategoryListCallback view;
    public CategoryPresenter(MainCategoryListCallback view) {
        this.view = view;
        this.categoryModel = new CategoryModel();
        this.hotInfoInteractor = new HotInfoInteractor();
    }

    @Override
    public void loadCategories() {
        // The category list is returned by the model and handed to the view on the calling thread,
        // with no start or finish events.
        List<MainCategory> mainCategoryList = categoryModel.findAllCategories();
        view.onMainCategoryList(mainCategoryList);

    }

    @Override
    public void loadHotInfo(HotInfoCallback view) {
        hotInfoInteractor.request(new HotInfoRequestCallback(this, view));
    }


}
