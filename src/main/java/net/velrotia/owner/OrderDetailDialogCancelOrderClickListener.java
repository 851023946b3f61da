/*
 * On click, calls cancelOrder on OrderDetailActivity and then dismisses the CommonDialog, so the
 * cancel call starts before the dialog closes.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class OrderDetailDialogCancelOrderClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final CommonDialog dialog;

    OrderDetailDialogCancelOrderClickListener(OrderDetailActivity act, CommonDialog comDialog) {
        activity = act;
        dialog = comDialog;
    }

    @Override
    public void onClick(View v) {
        activity.cancelOrder();
        dialog.dismiss();
    }
}
