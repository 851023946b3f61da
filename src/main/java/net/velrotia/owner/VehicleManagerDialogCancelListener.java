/*
 * Only dismisses the confirmation dialog, so no deletion happens. The activity reference is stored
 * but not used here.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class VehicleManagerDialogCancelListener implements View.OnClickListener {
    final VehicleManagerActivity activity;
    final CommonDialog dialog;

    VehicleManagerDialogCancelListener(VehicleManagerActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
