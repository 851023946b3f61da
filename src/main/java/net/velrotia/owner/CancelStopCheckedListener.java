/*
 * Closes the dialog it was built with when clicked, and makes no other change to the order detail
 * screen.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.widgets.CommonDialog;

class CancelStopCheckedListener implements View.OnClickListener {
	final OrderDetailActivity activity;
	final CommonDialog dialog;

	CancelStopCheckedListener(OrderDetailActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
