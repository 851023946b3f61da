/*
 * Binds MessageFragment's title TextView and ListView by id; ButterKnife's findRequiredView throws
 * if either is missing. It also wires the back button, and unbind nulls both fields.
 */
package net.velrotia.owner.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

public class MessageFragment$$ViewBinder<T extends net.velrotia.owner.fragment.MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    // The back button is not stored on the target, so unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(new MessageBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTitleTV = null;
    target.mListView = null;
  }
}
