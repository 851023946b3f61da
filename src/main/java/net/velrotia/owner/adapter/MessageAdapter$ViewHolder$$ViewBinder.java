/*
 * Connects MessageAdapter's row holder to its layout. bind finds five required views by id and
 * casts each into its holder field: time, title, content, the detail layout and the clickable
 * content layout. unbind sets all five fields back to null.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
    // The titleTV id feeds the field mTitle, so the field name and the id differ here.
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.titleTV, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.contentTV, "field 'mContentTV'");
    target.mContentTV = finder.castView(view, R.id.contentTV, "field 'mContentTV'");
    view = finder.findRequiredView(source, R.id.detailRL, "field 'mDetailRL'");
    target.mDetailRL = finder.castView(view, R.id.detailRL, "field 'mDetailRL'");
    view = finder.findRequiredView(source, R.id.contentRL, "field 'contentRL'");
    target.contentRL = finder.castView(view, R.id.contentRL, "field 'contentRL'");
  }

  @Override public void unbind(T target) {
    target.mTimeTV = null;
    target.mTitle = null;
    target.mContentTV = null;
    target.mDetailRL = null;
    target.contentRL = null;
  }
}
