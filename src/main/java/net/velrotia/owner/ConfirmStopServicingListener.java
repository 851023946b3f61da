/*
 * On confirm, asks the order detail activity to refresh its items, and only then closes the dialog
 * it was created with.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class ConfirmStopServicingListener implements View.OnClickListener {
	final OrderDetailActivity activity;
	final CommonDialog dialog;

	ConfirmStopServicingListener(OrderDetailActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.refreshItems();
		dialog.dismiss();
	}
}
