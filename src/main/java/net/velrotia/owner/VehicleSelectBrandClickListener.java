/*
 * Opens the vehicle brand screen for a result with request code 100. SubTypeSelectListener puts
 * the chosen name and vehicleId into that result.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;

class VehicleSelectBrandClickListener implements View.OnClickListener {
    final VehicleSelectActivity activity;

    VehicleSelectBrandClickListener(VehicleSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, VehicleBrandActivity.class);

        activity.startActivityForResult(intent, 100);
    }
}
