package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class GrabedShopsDialogConfirmListener implements View.OnClickListener {

    final GrabedShopsActivity activity;
    final CommonDialog dialog;

    GrabedShopsDialogConfirmListener(GrabedShopsActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog before calling cancelDemand, so the request starts with the dialog gone.
        dialog.dismiss();
        activity.cancelDemand();
    }
}
