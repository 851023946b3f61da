/*
 * Builds the service-category filter popup for SearchResultActivity from a loaded list of main
 * categories. It prepends an "all" entry, turns each category into a ShopsFilter, finds the row
 * that matches the activity's selectedCategory, and labels the category button. It then inflates
 * the grid layout, installs a new ShopsFilterAdapter as the activity's serviceCategoryAdapter, and
 * wires up ServiceCategoryItemClickListener, which later reads that adapter.
 */
package net.velrotia.owner;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.ShopsFilterAdapter;
import net.velrotia.owner.bean.MainCategory;
import net.velrotia.owner.bean.ShopsFilter;
import net.velrotia.owner.view.MainCategoryCallback;

class ServiceCategoryLoadCallback implements MainCategoryCallback {
    
    final SearchResultActivity activity;
    ServiceCategoryLoadCallback(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMainCategories(List<MainCategory> list) {
        // Stays 0, the "all" row, when no category id matches selectedCategory.
        int selectedPosition = 0;
        List<ShopsFilter> data = new ArrayList<>();
        ShopsFilter all = new ShopsFilter();
        all.mName = "全部服务";
        all.mServiceCategoryValue = "all";
        data.add(all);
        for (int i = 0, size = list.size(); i < size; i++) {
            MainCategory category = list.get(i);
            ShopsFilter filter = new ShopsFilter();
            filter.mName = category.getName();
            filter.mServiceCategoryValue = category.getId();
            data.add(filter);
            // Example: if selectedCategory equals the id of list item 2, the button shows that
            // category's name and grid row 3 is selected.
            if (!TextUtils.isEmpty(activity.selectedCategory) && activity.selectedCategory.equals(category.getId())) {
                activity.mServiceCategoryBtn.setText(category.getName());
                // the leading "all" entry shifts every category by one
                selectedPosition = i + 1;
            }
        }
        // With no prior selection, the activity defaults to "all" and the button shows its name.
        if (TextUtils.isEmpty(activity.selectedCategory)) {
            activity.selectedCategory = data.get(0).mServiceCategoryValue;
            activity.mServiceCategoryBtn.setText(data.get(0).mName);
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_filter_categories, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.categoriesLV);
        activity.serviceCategoryAdapter = new ShopsFilterAdapter(activity, data);
        // The selected position is set before the adapter is attached to the grid, so the first
        // draw already highlights the right row.
        activity.serviceCategoryAdapter.setSelectedPosition(selectedPosition);
        gridView.setAdapter(activity.serviceCategoryAdapter);
        gridView.setOnItemClickListener(new ServiceCategoryItemClickListener(this));
        activity.mServiceCategoryBtn.setPopupView(contentView);
    }
}
