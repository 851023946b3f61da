/*
 * Handles a tap on a vehicle row. The activity's selectMode flag decides what happens. When it is
 * off, the vehicle opens in the add/edit screen. When it is on, the vehicle is returned to the
 * caller and the screen closes.
 */
package net.velrotia.owner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.bean.Vehicle;

class VehicleManagerItemClickListener implements AdapterView.OnItemClickListener {
    final VehicleManagerActivity activity;

    VehicleManagerItemClickListener(VehicleManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Vehicle vehicle = activity.vehicleAdapter.getVehicle(position);
        if (!activity.selectMode) {
            // Stores the row index. The add path stores -1 here instead.
            activity.editPosition = position;
            Intent intent = new Intent(activity, AddEditVehicleActivity.class);
            intent.putExtra("ownerId", activity.ownerId);
            intent.putExtra("vehicle", vehicle);
            // Uses the same request code, 100, as the add path.
            activity.startActivityForResult(intent, 100);

        } else {
            Intent data = new Intent();
            // The id is sent as a string under ownerVehicleId, together with the vehicle's display
            // name.
            data.putExtra("ownerVehicleId", String.valueOf(vehicle.getId()));
            data.putExtra("name", vehicle.getVehicleName());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
