/*
 * Ends vehicle selection with the chosen sub-type. It builds a display name from the stored car
 * type, the stored brand and the sub-type name. It returns that name and the vehicle id as an OK
 * result, then closes the brand screen.
 */
package net.velrotia.owner;

import android.app.Activity;
import android.content.Intent;

import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.fragment.CarSubTypeFragment;

class SubTypeSelectListener implements CarSubTypeFragment.CarSubTypeListener {
    final VehicleModelSelectListener modelListener;

    SubTypeSelectListener(VehicleModelSelectListener modelListener) {
        this.modelListener = modelListener;
    }

    @Override
    public void onSubTypeSelected(Vehicle vehicle) {
        // The format gets three arguments in this order: car type, brand, sub-type. The first two
        // were set earlier by the brand child click and model select listeners.
        String name = String.format(modelListener.brandListener.activity.getResources().getString(R.string.vehiche_name),
                modelListener.brandListener.activity.selectedCarType, modelListener.brandListener.activity.selectedBrand, vehicle.getName());

        Intent data = new Intent();
        data.putExtra("name", name);
        // The id is sent as a string, so the caller must read it with getStringExtra.
        data.putExtra("vehicleId", String.valueOf(vehicle.getId()));
        modelListener.brandListener.activity.setResult(Activity.RESULT_OK, data);
        modelListener.brandListener.activity.finish();
    }
}
