/*
 * Holds a single message from the success page's web content and acts on it when run, typically
 * after being posted to the main thread.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.text.TextUtils;

/**
 * 在主线程处理评价成功页网页发来的调用：http/https 地址在网页页面中打开，其余（如“返回”）关闭评价成功页。
 * 空消息不处理。
 */
class NativeCallRunnable implements Runnable {

	final TechnicianCommentSucessActivity activity;
	final String msg;

	NativeCallRunnable(TechnicianCommentSucessActivity activity, String msg) {
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void run() {
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		// Only the scheme prefix is checked. Any other non-empty text, e.g. "back", closes the
		// page.
		if (msg.startsWith("http://") || msg.startsWith("https://")) {
			Intent intent = new Intent(activity, HtmlWithLinkActivity.class);
			intent.putExtra(HtmlWithLinkActivity.EXTRA_URL, msg);
			activity.startActivity(intent);
		} else {
			activity.finish();
		}
	}
}
