/*
 * Debounced click handler from the pay view binder; it passes a click on the back control to the
 * pay activity's clickBack.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBackClickListener2 extends DebouncingOnClickListener {
	final PayActivity$$ViewBinder binder;
	final PayActivity activity;

	PayBackClickListener2(PayActivity$$ViewBinder binder, PayActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.clickBack();
	}
}
