/*
 * Forwards a cancel of the dialog to the cancel method of the vehicle screen's
 * vehicleSavePresenter, so backing out of the dialog reaches the presenter.
 */
package net.velrotia.owner;

import android.content.DialogInterface;

class AddVehicleCancelListener implements DialogInterface.OnCancelListener {
    final AddEditVehicleActivity activity;

    AddVehicleCancelListener(AddEditVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.vehicleSavePresenter.cancel();
    }
}
