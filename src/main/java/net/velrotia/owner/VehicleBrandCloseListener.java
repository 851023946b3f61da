/*
 * Finishes the vehicle brand activity when its close view is clicked, without setting any result.
 */
package net.velrotia.owner;

import android.view.View;

class VehicleBrandCloseListener implements View.OnClickListener {
    final VehicleBrandActivity activity;

    VehicleBrandCloseListener(VehicleBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
