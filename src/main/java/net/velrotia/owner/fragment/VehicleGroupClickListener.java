/*
 * Swallows every group tap by returning true, so the list never runs its default expand or
 * collapse and the groups opened by the fragment stay open.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class VehicleGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final VehicleModelFragment fragment;

    VehicleGroupClickListener(VehicleModelFragment vehicleModelFragment) {
        this.fragment = vehicleModelFragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        return true;
    }
}
