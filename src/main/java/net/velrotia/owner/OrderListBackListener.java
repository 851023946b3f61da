/*
 * Back button of the order list screen: a click finishes the activity.
 */
package net.velrotia.owner;

import android.view.View;

class OrderListBackListener implements View.OnClickListener {
	final OrderListActivity activity;

	OrderListBackListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
