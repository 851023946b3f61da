/*
 * Debounced click handler from the pay view binder; it passes a click on the Alipay option to the
 * activity's clickAlipay.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayAlipayClickListener extends DebouncingOnClickListener {
	final PayActivity$$ViewBinder binder;
	final PayActivity activity;

	PayAlipayClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.clickAlipay();
	}
}
