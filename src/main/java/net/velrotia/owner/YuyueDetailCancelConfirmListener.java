package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class YuyueDetailCancelConfirmListener implements View.OnClickListener {
    final YuyueDetailActivity activity;
    final CommonDialog dialog;

    YuyueDetailCancelConfirmListener(YuyueDetailActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before cancelYuyue runs, so it closes even if loading throws.
        dialog.dismiss();
        activity.cancelYuyue();
    }
}
