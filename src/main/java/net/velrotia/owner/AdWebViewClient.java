/*
 * WebView client for ADActivity; returning true after loadUrl tells the WebView the navigation was
 * already handled here.
 */
package net.velrotia.owner;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面里的链接仍在本页的 WebView 中打开，不交给外部浏览器。
 */
class AdWebViewClient extends WebViewClient {

    final ADActivity activity;

    AdWebViewClient(ADActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
