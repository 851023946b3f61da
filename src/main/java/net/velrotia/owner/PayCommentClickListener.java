/*
 * Debounced click handler from the pay result view binder; it passes a click on the comment
 * control to the activity's clickComment.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayCommentClickListener extends DebouncingOnClickListener
{
	final PayResultActivity$$ViewBinder binder;
	final PayResultActivity activity;
	PayCommentClickListener(PayResultActivity$$ViewBinder binder, PayResultActivity activity)
	{
	       this.binder = binder;
	       this.activity = activity;
	}

	@Override public void doClick(View v)
	{
		activity.clickComment();
	}
	
}
