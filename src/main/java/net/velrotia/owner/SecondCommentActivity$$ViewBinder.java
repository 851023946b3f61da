/*
 * Binds SecondCommentActivity's release button, title, back button and comment box by id. A single
 * lookup of the release button both fills btnRelease and attaches a
 * SecondCommentReleaseClickListener built from this binder and the target.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;

public class SecondCommentActivity$$ViewBinder<T extends SecondCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'setBtnRelease'");
    target.btnRelease = finder.castView(view, R.id.btn_release, "field 'btnRelease'");
    view.setOnClickListener(new SecondCommentReleaseClickListener(this,target));
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
  }

  /**
   * Clears the four field references; listeners set during bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.btnRelease = null;
    target.titleTV = null;
    target.backBtn = null;
    target.etComment = null;
  }
}
