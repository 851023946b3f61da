package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class YuyueDetailDialogDismissListener implements View.OnClickListener {
    final YuyueDetailActivity activity;
    final CommonDialog dialog;

    YuyueDetailDialogDismissListener(YuyueDetailActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses. Unlike the cancel-confirm listener, it does not call cancelYuyue.
        dialog.dismiss();
    }
}
