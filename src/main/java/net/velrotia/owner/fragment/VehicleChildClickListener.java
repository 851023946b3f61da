/*
 * Turns a child tap in the model list into an onVehicleSelected call with the adapter's Vehicle at
 * that group and child position; with no listener set the tap does nothing.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class VehicleChildClickListener implements ExpandableListView.OnChildClickListener {
    final VehicleModelFragment fragment;

    VehicleChildClickListener(VehicleModelFragment vehicleModelFragment) {
        this.fragment = vehicleModelFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        if (this.fragment.vehicleListener != null) {
            // The positions index into the adapter set in onVehicleTypeList before this listener
            // was attached.
            this.fragment.vehicleListener.onVehicleSelected(this.fragment.adapter.getChild(groupPosition, childPosition));
        }
        // Reports the tap as handled, in both branches.
        return true;
    }
}
