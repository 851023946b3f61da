/*
 * Receives the main categories and builds the service-category filter popup for ShopsFragment: a
 * leading "all" entry, then one ShopsFilter per category. The adapter's selected position and the
 * button text are matched to the fragment's current serviceCategory, and an empty serviceCategory
 * falls back to the "all" entry. The grid is then installed as the popup view of
 * mServiceCategoryBtn, and its item taps go to CategoryItemClickListener.
 */
package net.velrotia.owner.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.adapter.ShopsFilterAdapter;
import net.velrotia.owner.bean.MainCategory;
import net.velrotia.owner.bean.ShopsFilter;
import net.velrotia.owner.view.MainCategoryCallback;

class CategoriesLoadedListener  implements MainCategoryCallback {

    final ShopsFragment shopsFragment;

    CategoriesLoadedListener(ShopsFragment shopsFragmentVal) {
        shopsFragment=shopsFragmentVal;
    }

    @Override
    public void onMainCategories(List<MainCategory> mainCategories) {
        // Stays 0, the "all" entry, when serviceCategory is empty or matches no category id.
        int selectedIndex = 0;
        List<ShopsFilter> filters = new ArrayList<ShopsFilter>();
        ShopsFilter filter = new ShopsFilter();
        filter.mName = "全部服务";
        filter.mServiceCategoryValue = "all";
        filters.add(filter);

        int count = mainCategories.size();
        for(int i = 0; i < count; i ++) {
            MainCategory item = mainCategories.get(i);
            filter = new ShopsFilter();
            filter.mName = item.getName();
            filter.mServiceCategoryValue = item.getId();
            filters.add(filter);
            // Example: with categories [A, B, C] and serviceCategory equal to B's id, i is 1 and
            // selectedIndex becomes 2. If two categories share that id, the later one wins.
            if(!TextUtils.isEmpty(shopsFragment.serviceCategory) && shopsFragment.serviceCategory.equals(item.getId())) {
                shopsFragment.mServiceCategoryBtn.setText(item
                        .getName());
                // the "all" entry comes first in the filter list
                selectedIndex = i + 1;
            }
        }

        // This check runs after the loop. An empty serviceCategory becomes "all", and the button
        // shows the first entry's name.
        if(TextUtils.isEmpty(shopsFragment.serviceCategory)) {
            shopsFragment.serviceCategory = filters.get(0).mServiceCategoryValue;
            shopsFragment.mServiceCategoryBtn.setText(filters.get(0).mName);
        }

        View view = LayoutInflater.from(shopsFragment.activity).inflate(R.layout.layout_filter_categories, null);
        GridView categoriesGV = (GridView)view.findViewById(R.id.categoriesLV);
        // The adapter is stored on the fragment so that CategoryItemClickListener can read and
        // change its selection later.
        shopsFragment.categoryAdapter = new ShopsFilterAdapter(shopsFragment.activity, filters);
        shopsFragment.categoryAdapter.setSelectedPosition(selectedIndex);
        categoriesGV.setAdapter(shopsFragment.categoryAdapter);
        categoriesGV.setOnItemClickListener(new CategoryItemClickListener(this));
        shopsFragment.mServiceCategoryBtn.setPopupView(view);
    }

}
