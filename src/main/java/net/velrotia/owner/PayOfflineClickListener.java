/*
 * Debounced click handler from the pay view binder; it passes a click on the offline payment
 * option to the activity's clickOfflinePayLL.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayOfflineClickListener extends DebouncingOnClickListener {
	final PayActivity$$ViewBinder binder;
	final PayActivity activity;

	PayOfflineClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.clickOfflinePayLL();
	}
}
