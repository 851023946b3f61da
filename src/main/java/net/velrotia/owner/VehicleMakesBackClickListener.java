/*
 * Finishes the vehicle makes screen when clicked. No result is set here.
 */
package net.velrotia.owner;

import android.view.View;

class VehicleMakesBackClickListener implements View.OnClickListener {
    final VehicleMakesActivity activity;

    VehicleMakesBackClickListener(VehicleMakesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
