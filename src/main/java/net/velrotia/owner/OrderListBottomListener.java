/*
 * Footer click on the order list: it increases pageNo, then passes the new value to the
 * presenter's setCount.
 */
package net.velrotia.owner;

import android.view.View;

class OrderListBottomListener implements View.OnClickListener {
	final OrderListActivity activity;

	OrderListBottomListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 点击底部，加载下一页
		activity.pageNo++;
		activity.orderPresenter.setCount(activity.pageNo);
	}
}
