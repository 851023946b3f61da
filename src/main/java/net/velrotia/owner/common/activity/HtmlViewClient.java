/*
 * Each link is loaded again in the same WebView through loadUrl, and returning true tells WebView
 * the host has handled the navigation. onPageFinished turns off the activity's refreshLayout
 * spinner, so that field must be set before any page finishes.
 */
package net.velrotia.owner.common.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 链接在本页打开；页面加载完（包括下拉刷新触发的重新加载）后收起刷新圈。
 */
class HtmlViewClient extends WebViewClient {

    final HtmlActivity activity;

    HtmlViewClient(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.refreshLayout.setRefreshing(false);
    }
}
