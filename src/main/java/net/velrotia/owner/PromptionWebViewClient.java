/*
 * Ties the activity's progress dialog to page loading in its WebView. The dialog is shown when a
 * page starts and dismissed when it finishes.
 */
package net.velrotia.owner;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PromptionWebViewClient extends WebViewClient {
    final PromptionActivity activity;

    PromptionWebViewClient(PromptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Both the null check and the showing check are needed, so a page that starts while the
        // dialog is already up does not show it again.
        if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Dismisses only a dialog that is showing, so a finish event with no matching start does
        // nothing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Defers to the default handling and leaves URL loading unchanged.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
