/*
 * Opens the add/edit vehicle screen for the current owner without passing an existing vehicle.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;

class VehicleManagerAddClickListener implements View.OnClickListener {
    final VehicleManagerActivity activity;

    VehicleManagerAddClickListener(VehicleManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 means no row is being edited. The item click edit path stores the row index here
        // instead.
        activity.editPosition = -1;
        Intent intent = new Intent(activity, AddEditVehicleActivity.class);
        intent.putExtra("ownerId", activity.ownerId);
        // Request code 100 is also used by the item click edit path.
        activity.startActivityForResult(intent, 100);

    }
}
