/*
 * Copies each title the page reports into the activity's titleView, which onCreate sets before
 * this client is attached.
 */
package net.velrotia.owner;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 标题栏跟随网页标题。
 */
class HtmlWithLinkChromeClient extends WebChromeClient {

    final HtmlWithLinkActivity activity;

    HtmlWithLinkChromeClient(HtmlWithLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.titleView.setText(title);
    }
}
