/*
 * Connects an ADActivity to its layout: bind finds the title view and the web view in the source
 * and stores them in the target's fields, and puts a click listener on the back button.
 */
package net.velrotia.owner;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ADActivity$$ViewBinder<T extends ADActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
        target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
        view.setOnClickListener(new ADBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only these two fields are cleared; the listener set on the back button stays on that
        // view.
        target.mTitleTV = null;
        target.mWebView = null;
    }
}
