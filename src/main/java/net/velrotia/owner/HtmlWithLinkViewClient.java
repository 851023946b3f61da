/*
 * Decides for each navigation whether the WebView loads the URL itself or hands it to another app.
 */
package net.velrotia.owner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * http/https 链接留在本页打开；其它协议的链接交给系统，没有应用能处理时忽略。
 */
class HtmlWithLinkViewClient extends WebViewClient {

    final HtmlWithLinkActivity activity;

    HtmlWithLinkViewClient(HtmlWithLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the page. Returning true below stops the WebView
        // from navigating, whether or not an app was found.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // 没有能打开该链接的应用，留在本页
        }
        return true;
    }
}
