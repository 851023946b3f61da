/*
 * Dialog button handler that only closes its CommonDialog. The activity reference is stored but
 * not used.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class GrabedShopsDialogDismissListener implements View.OnClickListener {

    final GrabedShopsActivity activity;
    final CommonDialog dialog;

    GrabedShopsDialogDismissListener(GrabedShopsActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
