/*
 * Retry on the uncommented list's failure view. With a network it reloads the current pageNo
 * unchanged. Without one it toasts, hides loading and keeps the failure layout shown.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

class NoCommentRetryListener implements View.OnClickListener {
	final OrderNoCommentActivity activity;

	NoCommentRetryListener(OrderNoCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isNetworkAvailable()) {
			activity.orderPresenter.loadPage(activity.pageNo);
		} else {
			Toast.makeText(activity, R.string.no_network, Toast.LENGTH_SHORT).show();
			activity.loadingLayout.setVisibility(View.GONE);
			activity.failureLayout.setVisibility(View.VISIBLE);
		}
	}
}
