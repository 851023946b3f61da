/*
 * Handles the confirm button of an OrderDetailActivity dialog. It asks the activity to confirm the
 * service, then closes the dialog it was given.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class OrderDetailDialogConfirmServiceClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final CommonDialog dialog;

    OrderDetailDialogConfirmServiceClickListener(OrderDetailActivity act, CommonDialog comDialog) {
        activity = act;
        dialog = comDialog;
    }

    @Override
    public void onClick(View v) {
        // confirmService runs before dismiss; if it throws, the dialog stays open.
        activity.confirmService();
        dialog.dismiss();
    }
}
