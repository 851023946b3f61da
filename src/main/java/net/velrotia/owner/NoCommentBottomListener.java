/*
 * Footer click on the uncommented list: pageNo is increased first, so loadPage receives the next
 * page number, for example 2 after page 1.
 */
package net.velrotia.owner;

import android.view.View;

class NoCommentBottomListener implements View.OnClickListener {
	final OrderNoCommentActivity activity;

	NoCommentBottomListener(OrderNoCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 点击底部，加载下一页
		activity.pageNo++;
		activity.orderPresenter.loadPage(activity.pageNo);
	}
}
