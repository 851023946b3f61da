/*
 * On click, calls refreshItems on OrderDetailActivity and then dismisses the CommonDialog, so the
 * refresh starts before the dialog closes.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class OrderDetailDialogRefreshClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final CommonDialog dialog;

    OrderDetailDialogRefreshClickListener(OrderDetailActivity act, CommonDialog comDialog) {
        activity = act;
        dialog = comDialog;
    }

    @Override
    public void onClick(View v) {
        activity.refreshItems();
        dialog.dismiss();
    }
}
