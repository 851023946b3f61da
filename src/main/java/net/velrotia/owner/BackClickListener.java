/*
 * Close handler for the technician comment screen: finishes it without setting a result.
 */
package net.velrotia.owner;

import android.view.View;

/**
 * 技师评价页的返回按钮：关闭页面
 */
class BackClickListener implements View.OnClickListener {

	final TechnicianCommentActivity activity;

	BackClickListener(TechnicianCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
