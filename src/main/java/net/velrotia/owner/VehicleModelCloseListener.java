/*
 * Closes the model step on the vehicle brand screen. It removes the model fragment, hides its
 * layout and closes the drawer if it is open.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.fragment.VehicleModelFragment;

class VehicleModelCloseListener implements VehicleModelFragment.VehicleModelTopClickListener {
    final VehicleBrandChildClickListener brandListener;

    VehicleModelCloseListener(VehicleBrandChildClickListener brandListener) {
        this.brandListener = brandListener;
    }

    @Override
    public void onTopClick() {
        // The fragment field is set to null after removal. A repeat click skips this block but
        // still reaches the drawer check below.
        if(brandListener.activity.vehicleModelFragment != null){
            android.support.v4.app.FragmentTransaction ft = brandListener.activity.getSupportFragmentManager().beginTransaction();
            ft.remove(brandListener.activity.vehicleModelFragment);
            ft.commit();
            brandListener.activity.vehicleModelFragment = null;
            brandListener.activity.vehicleModelLayout.setVisibility(View.GONE);
        }
        // This is checked separately, so the drawer also closes when no model fragment is showing.
        if(brandListener.activity.drawerLayout.isDrawerOpen(brandListener.activity.vehicleModelContainer)){
            brandListener.activity.drawerLayout.closeDrawer(brandListener.activity.vehicleModelContainer);
        }
    }
}
