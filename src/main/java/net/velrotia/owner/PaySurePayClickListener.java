/*
 * Debounced click handler from the pay view binder; it passes a click on the confirm button to the
 * activity's clickSurePay.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySurePayClickListener extends DebouncingOnClickListener {
	final PayActivity$$ViewBinder binder;
	final PayActivity activity;

	PaySurePayClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.clickSurePay();
	}
}
