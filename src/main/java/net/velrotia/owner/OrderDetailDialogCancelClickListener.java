/*
 * Dismisses the given CommonDialog on click and does nothing else; the activity reference is
 * stored but never used.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class OrderDetailDialogCancelClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final CommonDialog dialog;

    OrderDetailDialogCancelClickListener(OrderDetailActivity act, CommonDialog comDialog) {
        activity = act;
        dialog = comDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
