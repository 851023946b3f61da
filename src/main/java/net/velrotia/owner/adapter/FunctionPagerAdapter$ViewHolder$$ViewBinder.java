/*
 * Connects FunctionPagerAdapter's page holder to its layout. bind finds the required image, title,
 * content and flag views by id and casts each into mImage, mTitleTV, mContentTV and mFlagTV.
 * unbind sets all four back to null so the holder no longer references them.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

public class FunctionPagerAdapter$ViewHolder$$ViewBinder<T extends FunctionPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the error if the id is absent from the source.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.contentTV, "field 'mContentTV'");
    target.mContentTV = finder.castView(view, R.id.contentTV, "field 'mContentTV'");
    view = finder.findRequiredView(source, R.id.flagTV, "field 'mFlagTV'");
    target.mFlagTV = finder.castView(view, R.id.flagTV, "field 'mFlagTV'");
  }

  @Override public void unbind(T target) {
    target.mImage = null;
    target.mTitleTV = null;
    target.mContentTV = null;
    target.mFlagTV = null;
  }
}
