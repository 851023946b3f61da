/*
 * Handles taps in SearchResultActivity's district list. A newly tapped row becomes the selected
 * position, its name labels the district button, the popup closes, and its district value is
 * passed to setDistrict.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.bean.ShopsFilter;

class DistrictItemClickListener implements AdapterView.OnItemClickListener {
    
    final SearchResultActivity activity;
    DistrictItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Tapping the row that is already selected only closes the popup, so setDistrict is not
        // called again for the same position.
        if (activity.districtAdapter.getSelectedPosition() == position) {
            activity.mDistrictBtn.dismissPopup();
        } else {
            activity.districtAdapter.setSelectedPosition(position);
            ShopsFilter selectedFilter = (ShopsFilter) activity.districtAdapter.getItem(position);
            activity.mDistrictBtn.setText(selectedFilter.mName);
            activity.mDistrictBtn.dismissPopup();
            activity.setDistrict(selectedFilter.mDistrictValue);
        }
    }
}
