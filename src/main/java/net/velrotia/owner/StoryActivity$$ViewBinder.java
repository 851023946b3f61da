/*
 * Copies the story screen's views into a StoryActivity: bind finds each id, casts it into the
 * matching field and wires the back button, and unbind nulls both fields.
 */
package net.velrotia.owner;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class StoryActivity$$ViewBinder<T extends StoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    // The back button is not stored; it only gets a listener made from this binder and the target.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(
      new StoryBackClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mTitleTV = null;
    target.mWebView = null;
  }
}
