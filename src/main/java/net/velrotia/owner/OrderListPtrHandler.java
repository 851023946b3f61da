/*
 * Pull-to-refresh handler for the order list. A refresh empties the adapter, resets pageNo to 1,
 * and asks the presenter for that page through setCount.
 */
package net.velrotia.owner;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class OrderListPtrHandler implements PtrHandler {
	final OrderListActivity activity;

	OrderListPtrHandler(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
		// Checks the activity's list view, not the passed content view, to decide whether a pull
		// may start.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listView, header);
	}

	@Override
	public void onRefreshBegin(final PtrFrameLayout frame) {
		// 下拉刷新，清空数据并重新加载
		activity.orderAdapter.clearOrders();
		// 记录当前页数
		activity.pageNo = 1;
		activity.orderPresenter.setCount(activity.pageNo);
	}
}
