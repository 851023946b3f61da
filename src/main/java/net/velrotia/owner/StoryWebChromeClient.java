/*
 * Copies each page title reported by the story web view into the activity's title text, after the
 * default title handling runs.
 */
package net.velrotia.owner;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class StoryWebChromeClient extends WebChromeClient {

    final StoryActivity activity;

    StoryWebChromeClient(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.mTitleTV.setText(title);
    }
}
