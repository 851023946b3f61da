/*
 * Runs when the user confirms a vehicle deletion. It closes the dialog, looks up the vehicle at
 * the stored row position and asks the presenter to delete it.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.widgets.CommonDialog;

class VehicleManagerDeleteConfirmListener implements View.OnClickListener {
    final VehicleManagerActivity activity;
    final CommonDialog dialog;
    final int position;

    VehicleManagerDeleteConfirmListener(VehicleManagerActivity activity, CommonDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Vehicle vehicle = activity.vehicleAdapter.getVehicle(position);
        // The id is sent as a string, and the row position is passed along with it.
        activity.presenter.deleteVehicle(String.valueOf(vehicle.getId()), position);
    }
}
