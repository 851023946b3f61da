/*
 * Handles taps in the service-category grid built by ServiceCategoryLoadCallback, and reaches
 * SearchResultActivity and its adapter through that callback's activity field.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.bean.ShopsFilter;

class ServiceCategoryItemClickListener implements AdapterView.OnItemClickListener {
    
    final ServiceCategoryLoadCallback loadCallback;
    ServiceCategoryItemClickListener(ServiceCategoryLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Tapping the row that is already selected only closes the popup and skips selectCategory.
        if (loadCallback.activity.serviceCategoryAdapter.getSelectedPosition() == position) {
            loadCallback.activity.mServiceCategoryBtn.dismissPopup();
        } else {
            // A new row becomes the selected position, its name labels the button, the popup
            // closes, and its category value is passed to selectCategory; the first row passes
            // "all".
            loadCallback.activity.serviceCategoryAdapter.setSelectedPosition(position);
            ShopsFilter selectedFilter = loadCallback.activity.serviceCategoryAdapter.getItem(position);
            loadCallback.activity.mServiceCategoryBtn.setText(selectedFilter.mName);
            loadCallback.activity.mServiceCategoryBtn.dismissPopup();
            loadCallback.activity.selectCategory(selectedFilter.mServiceCategoryValue);
        }
    }
}
