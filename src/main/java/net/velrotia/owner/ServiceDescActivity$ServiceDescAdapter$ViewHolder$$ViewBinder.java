/*
 * Fills a list row holder's title and content text views from a row view by looking each up by id
 * and casting it; unbind sets both fields back to null.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ServiceDescActivity$ServiceDescAdapter$ViewHolder$$ViewBinder<T extends ServiceDescActivity.ServiceDescAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The row layout must contain both ids, since a required lookup does not accept a missing
    // view.
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.contentTV, "field 'contentTV'");
    target.contentTV = finder.castView(view, R.id.contentTV, "field 'contentTV'");
  }

  @Override public void unbind(T target) {
    target.titleTV = null;
    target.contentTV = null;
  }
}
