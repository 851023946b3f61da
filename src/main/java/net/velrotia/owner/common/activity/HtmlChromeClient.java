/*
 * Kept per HtmlActivity. Each time the WebView reports a page title, it writes that text into the
 * activity's titleView, which must already exist.
 */
package net.velrotia.owner.common.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 标题栏跟随网页标题。
 */
class HtmlChromeClient extends WebChromeClient {

    final HtmlActivity activity;

    HtmlChromeClient(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.titleView.setText(title);
    }
}
