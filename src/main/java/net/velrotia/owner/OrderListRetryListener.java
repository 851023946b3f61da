/*
 * Retry on the order list's failure view. With a network it calls setCount with the current pageNo
 * unchanged. Without one it toasts, hides loading and shows the failure layout.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

class OrderListRetryListener implements View.OnClickListener {
	final OrderListActivity activity;

	OrderListRetryListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isNetworkAvailable()) {
			activity.orderPresenter.setCount(activity.pageNo);
		} else {
			Toast.makeText(activity, R.string.no_network, Toast.LENGTH_SHORT).show();
			activity.loadingLayout.setVisibility(View.GONE);
			activity.failureLayout.setVisibility(View.VISIBLE);
		}
	}
}
