package net.velrotia.owner;

import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.bean.ShopsFilter;

class ServiceCategoryItemClickListener implements AdapterView.OnItemClickListener {
    
    final ServiceCategoryLoadCallback categoryList;
    ServiceCategoryItemClickListener(ServiceCategoryLoadCallback categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reselecting the current entry just closes the popup. selectCategory runs only when the
        // position changes.
        if (categoryList.activity.serviceCategoryAdapter.getSelectedPosition() == position) {
            categoryList.activity.mServiceCategoryBtn.dismissPopup();
        } else {
            categoryList.activity.serviceCategoryAdapter.setSelectedPosition(position);
            ShopsFilter selectedFilter = categoryList.activity.serviceCategoryAdapter.getItem(position);
            categoryList.activity.mServiceCategoryBtn.setText(selectedFilter.mName);
            categoryList.activity.mServiceCategoryBtn.dismissPopup();
            // Position 0 passes "all" and other positions pass the category id set in
            // ServiceCategoryLoadCallback.
            categoryList.activity.selectCategory(selectedFilter.mServiceCategoryValue);
        }
    }
}
