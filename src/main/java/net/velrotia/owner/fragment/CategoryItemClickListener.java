/*
 * Handles a tap in the service-category grid built by CategoriesLoadedListener, reaching
 * ShopsFragment through that listener.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.bean.ShopsFilter;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final CategoriesLoadedListener parent;

    CategoryItemClickListener(CategoriesLoadedListener parentVal){
        parent=parentVal;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Tapping the entry that is already selected only closes the popup, so no category is sent
        // to the fragment again.
        if(parent.shopsFragment.categoryAdapter.getSelectedPosition() == position) {
            parent.shopsFragment.mServiceCategoryBtn.dismissPopup();
        } else {
            // Any other tap updates the adapter selection, the button text and the fragment's
            // category. The popup then closes 100 ms later through CategoryPopupDismissTask.
            parent.shopsFragment.categoryAdapter.setSelectedPosition(position);
            ShopsFilter filter = (ShopsFilter)parent.shopsFragment.categoryAdapter.getItem(position);
            parent.shopsFragment.mServiceCategoryBtn.setText(filter.mName);
            parent.shopsFragment.setServiceCategory(filter.mServiceCategoryValue);
            parent.shopsFragment.handler.postDelayed(new CategoryPopupDismissTask(this), 100);
        }
    }
}
