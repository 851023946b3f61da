/*
 * Handles a tap in ShopsFragment's sort list. The sort adapter's selected position records which
 * sort is current.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.bean.ShopsFilter;

class SortItemClickListener   implements AdapterView.OnItemClickListener {

    final ShopsFragment shopsFragment;

    SortItemClickListener(ShopsFragment shopsFragment1) {
        shopsFragment=shopsFragment1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Tapping the current sort only closes the popup, so setOrderType is not called again with
        // the same value.
        if(shopsFragment.sortAdapter.getSelectedPosition() == position) {
            shopsFragment.mSortBtn.dismissPopup();
        } else {
            shopsFragment.sortAdapter.setSelectedPosition(position);
            // The sort adapter's getItem already returns a ShopsFilter, so no cast is needed here,
            // unlike the category and district lists.
            ShopsFilter filter = shopsFragment.sortAdapter.getItem(position);
            shopsFragment.mSortBtn.setText(filter.mName);
            // The chosen mSortValue goes to setOrderType. The popup then closes 100 ms later
            // through the handler.
            shopsFragment.setOrderType(filter.mSortValue);
            shopsFragment.handler.postDelayed(new SortPopupDismissTask(this), 100);
        }
    }
}
