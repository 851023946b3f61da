/*
 * Debounced click handler from the pay result view binder; it passes a click on the back control
 * to the activity's clickBack.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBackClickListener extends DebouncingOnClickListener
{
	final PayResultActivity$$ViewBinder binder;
	final PayResultActivity activity;
	PayBackClickListener(PayResultActivity$$ViewBinder binder, PayResultActivity activity)
	{
	       this.binder = binder;
	       this.activity = activity;
	}

	@Override public void doClick(View v)
	{
		activity.clickBack();
	}
	
}
