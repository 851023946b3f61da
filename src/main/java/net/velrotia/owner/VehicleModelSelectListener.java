/*
 * Moves vehicle selection from the model step to the sub-type step. Picking a model shows the
 * sub-type layout and puts a sub-type fragment for that model into it. It records the model name
 * as selectedBrand. The close and select listeners it attaches reach the activity through this
 * object and its brand listener.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.fragment.CarSubTypeFragment;
import net.velrotia.owner.fragment.VehicleModelFragment;
import net.velrotia.owner.media.Logger2;

class VehicleModelSelectListener implements VehicleModelFragment.VehicleModelListener {
    final VehicleBrandChildClickListener brandListener;

    VehicleModelSelectListener(VehicleBrandChildClickListener brandListener) {
        this.brandListener = brandListener;
    }

    @Override
    public void onVehicleSelected(Vehicle vehicle) {
        brandListener.activity.carSubTypeLayout.setVisibility(View.VISIBLE);
        android.support.v4.app.FragmentTransaction ft = brandListener.activity.getSupportFragmentManager().beginTransaction();
        // Set here because SubTypeSelectListener later formats it into the returned vehicle name.
        brandListener.activity.selectedBrand = vehicle.getName();
        brandListener.activity.carSubTypeFragment = CarSubTypeFragment.newInstance(vehicle.getName(), String.valueOf(vehicle.getId()));
        brandListener.activity.carSubTypeFragment.setTopClickListener(new SubTypeCloseListener(this));
        brandListener.activity.carSubTypeFragment.setSubTypeListener(new SubTypeSelectListener(this));
        // replace keeps a single sub-type fragment in the layout even when models are picked
        // repeatedly.
        ft.replace(R.id.carSubTypeLayout, brandListener.activity.carSubTypeFragment);
        ft.commit();

        Logger2.debug(vehicle.getName() + ":" + vehicle.getMakeId());
    }
}
