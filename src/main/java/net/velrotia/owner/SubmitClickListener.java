/*
 * Tapping the button calls TechnicianCommentActivity.submitComment; the listener holds no state
 * besides that activity.
 */
package net.velrotia.owner;

import android.view.View;

/**
 * 技师评价页的提交按钮
 */
class SubmitClickListener implements View.OnClickListener {

	final TechnicianCommentActivity activity;

	SubmitClickListener(TechnicianCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitComment();
	}
}
