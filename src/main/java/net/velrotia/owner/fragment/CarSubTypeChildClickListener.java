/*
 * Turns a child tap in the sub-type list into an onSubTypeSelected call with the adapter's Vehicle
 * at that group and child position; with no listener set the tap does nothing.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class CarSubTypeChildClickListener implements ExpandableListView.OnChildClickListener {
    final CarSubTypeFragment fragment;

    CarSubTypeChildClickListener(CarSubTypeFragment carSubTypeFragment) {
        this.fragment = carSubTypeFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        if (this.fragment.subTypeListener != null) {
            // The positions index into the adapter set in onVehicleTypeList before this listener
            // was attached.
            this.fragment.subTypeListener.onSubTypeSelected(this.fragment.adapter.getChild(groupPosition, childPosition));
        }
        // Reports the tap as handled, in both branches.
        return true;
    }
}
