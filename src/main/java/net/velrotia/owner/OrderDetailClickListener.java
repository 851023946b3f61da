/*
 * Debounced click handler from the pay result view binder; it passes a click on the order detail
 * text to the activity's clickOrderDetailTV.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailClickListener extends DebouncingOnClickListener
{
	final PayResultActivity$$ViewBinder binder;
	final PayResultActivity activity;
	OrderDetailClickListener(PayResultActivity$$ViewBinder binder, PayResultActivity activity)
	{
		this.binder = binder;
		this.activity = activity;
	}
	@Override public void doClick(View v)
	{
		activity.clickOrderDetailTV();
	}
}
