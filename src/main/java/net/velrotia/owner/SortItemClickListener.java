/*
 * Handles taps in SearchResultActivity's sort list. A new row becomes the selected position,
 * labels the sort button, closes the popup and passes its value to setSortValue.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.bean.ShopsFilter;

class SortItemClickListener implements AdapterView.OnItemClickListener {
    
    final SearchResultActivity activity;
    SortItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Tapping the row that is already selected just closes the popup, so the sort value is not
        // set again.
        if (activity.sortAdapter.getSelectedPosition() == position) {
            activity.mSortBtn.dismissPopup();
            return;
        }
        activity.sortAdapter.setSelectedPosition(position);
        ShopsFilter selectedFilter = activity.sortAdapter.getItem(position);
        activity.mSortBtn.setText(selectedFilter.mName);
        activity.mSortBtn.dismissPopup();
        // The sort value is carried in the filter's mServiceCategoryValue field.
        activity.setSortValue(selectedFilter.mServiceCategoryValue);
    }
}
