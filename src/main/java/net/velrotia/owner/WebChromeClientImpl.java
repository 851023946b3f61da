/*
 * Copies each page title the WebView reports into the activity's titleView, so the title bar
 * changes as pages load.
 */
package net.velrotia.owner;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 评价成功页：标题栏跟随网页标题
 */
class WebChromeClientImpl extends WebChromeClient {

	final TechnicianCommentSucessActivity activity;

	WebChromeClientImpl(TechnicianCommentSucessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		// Calling super first keeps the default handling before the view is updated.
		super.onReceivedTitle(view, title);
		activity.titleView.setText(title);
	}
}
