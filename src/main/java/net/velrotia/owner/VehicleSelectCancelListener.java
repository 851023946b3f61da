package net.velrotia.owner;

import android.content.DialogInterface;

/**
 * When the dialog is cancelled, tells the activity's presenter to stop by calling off. If no
 * presenter has been set, nothing happens.
 */
class VehicleSelectCancelListener implements DialogInterface.OnCancelListener {
    final VehicleSelectActivity activity;

    VehicleSelectCancelListener(VehicleSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.presenter != null) {
            activity.presenter.off();
        }
    }
}
