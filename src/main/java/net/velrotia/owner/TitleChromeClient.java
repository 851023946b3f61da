/*
 * Copies each page title the WebView reports into ADActivity's title text view, after the default
 * handling.
 */
package net.velrotia.owner;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleChromeClient extends WebChromeClient {

    final ADActivity activity;

    TitleChromeClient(ADActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.mTitleTV.setText(title);
    }
}
