/*
 * Back button of the uncommented orders screen: a click finishes the activity.
 */
package net.velrotia.owner;

import android.view.View;

class NoCommentBackListener implements View.OnClickListener {
	final OrderNoCommentActivity activity;

	NoCommentBackListener(OrderNoCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
