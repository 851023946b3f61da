/*
 * ButterKnife binder for RecommentOwnerActivity. bind fills five text-view fields and wires four
 * click targets. Two of them, the invitation URL and the prompt text, are both fields and click
 * targets. Back and recommend are click targets only. Each tap goes through a debouncing listener
 * to the matching activity method. unbind nulls all five fields but leaves the listeners on the
 * views. A missing id makes findRequiredView throw, and the description string names both the
 * field and the method so the error message points at both.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RecommentOwnerActivity$$ViewBinder<T extends RecommentOwnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTitleTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'"), R.id.titleTV, "field 'mTitleTV'");
    target.mInvitationCodeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invitationCodeTV, "field 'mInvitationCodeTV'"), R.id.invitationCodeTV, "field 'mInvitationCodeTV'");
    target.mRecommendNumTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommendNumTV, "field 'mRecommendNumTV'"), R.id.recommendNumTV, "field 'mRecommendNumTV'");
    View view;
    // The same view is cast into the field and then given the click listener, so one lookup serves
    // both bindings.
    view = (View) finder.findRequiredView(source, R.id.invitationUrlTV, "field 'mInvitationUrlTV' and method 'clickInvitationUrl'");
    target.mInvitationUrlTV = (TextView) finder.castView(view, R.id.invitationUrlTV, "field 'mInvitationUrlTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInvitationUrl();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.xiuchebiPromptTV, "field 'mXiuchebiPromptTV' and method 'clickXiuchebiPrompt'");
    target.mXiuchebiPromptTV = (TextView) finder.castView(view, R.id.xiuchebiPromptTV, "field 'mXiuchebiPromptTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickXiuchebiPrompt();
      }
    });
    // Back and recommend have no field, so only a listener is attached.
    view = (View) finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.recommendBtn, "method 'clickRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRecommend();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the views keep their listeners, which still reference the target.
    target.mTitleTV = null;
    target.mInvitationCodeTV = null;
    target.mRecommendNumTV = null;
    target.mInvitationUrlTV = null;
    target.mXiuchebiPromptTV = null;
  }
}
