/*
 * Closes the page outright, without stepping back through the WebView history that the system back
 * key uses first.
 */
package net.velrotia.owner;

import android.view.View;

/**
 * 标题栏的返回按钮：关闭网页页面。
 */
class HtmlWithLinkBackClickListener implements View.OnClickListener {

    final HtmlWithLinkActivity activity;

    HtmlWithLinkBackClickListener(HtmlWithLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
