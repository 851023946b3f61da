/*
 * Handles a tap in ShopsFragment's district list, storing the chosen district on the fragment and
 * closing the popup.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.bean.ShopsFilter;

class DistrictItemClickListener  implements AdapterView.OnItemClickListener {

    final ShopsFragment shopsFragment;

    DistrictItemClickListener(ShopsFragment shopsFragment1) {
        shopsFragment=shopsFragment1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // A repeat tap on the selected row only closes the popup, and setDistrict is not called
        // again.
        if(shopsFragment.districtAdapter.getSelectedPosition() == position) {
            shopsFragment.mDistrictBtn.dismissPopup();
        } else {
            shopsFragment.districtAdapter.setSelectedPosition(position);
            ShopsFilter filter = (ShopsFilter)shopsFragment.districtAdapter.getItem(position);
            // The district value is both stored in districtCode and passed to setDistrict. The
            // popup then closes 100 ms later through DistrictPopupDismissTask.
            shopsFragment.districtCode = filter.mDistrictValue;
            shopsFragment.mDistrictBtn.setText(filter.mName);
            shopsFragment.setDistrict(filter.mDistrictValue);
            shopsFragment.handler.postDelayed(new DistrictPopupDismissTask(this), 100);
        }
    }
}
