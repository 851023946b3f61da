/*
 * Closes TechnicianCommentSucessActivity when its back button is tapped; nothing else is saved or
 * sent.
 */
package net.velrotia.owner;

import android.view.View;

/**
 * 评价成功页的返回按钮：关闭页面
 */
class SuccessBackClickListener implements View.OnClickListener {

	final TechnicianCommentSucessActivity activity;

	SuccessBackClickListener(TechnicianCommentSucessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
