/*
 * Starts the model step after a brand entry is tapped. It shows the model layout, opens the drawer
 * and puts a model fragment for that entry into the container. It records the entry's name as
 * selectedCarType. The close and select listeners it attaches keep a reference to this object, and
 * they reach the activity through it for the model step and later the sub-type step.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.ExpandableListView;

import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.fragment.VehicleModelFragment;

class VehicleBrandChildClickListener implements ExpandableListView.OnChildClickListener {
    final VehicleBrandActivity activity;

    VehicleBrandChildClickListener(VehicleBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        activity.vehicleModelLayout.setVisibility(View.VISIBLE);
        activity.drawerLayout.openDrawer(activity.vehicleModelContainer);
        // The group and child positions come from the list backed by this same adapter.
        Vehicle vehicle = activity.brandAdapter.getChild(groupPosition, childPosition);


        activity.selectedCarType = vehicle.getName();

        // replace removes any model fragment already in the container, so repeated taps leave only
        // one.
        android.support.v4.app.FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        activity.vehicleModelFragment = VehicleModelFragment.newInstance(vehicle.getName(), String.valueOf(vehicle.getId()));
        activity.vehicleModelFragment.setTopClickListener(new VehicleModelCloseListener(this));
        activity.vehicleModelFragment.setVehicleListener(new VehicleModelSelectListener(this));

        ft.replace(R.id.vehicleModelFL, activity.vehicleModelFragment);
        ft.commit();

        // Returning true marks the child click as handled.
        return true;
    }
}
