/*
 * ButterKnife binder for RecommendDeniedActivity. bind finds the title view and sends taps on the
 * back and feedback buttons to the activity's clickBack and clickFeedback. unbind clears only the
 * field and leaves the listeners on the views. findRequiredView throws when an id is missing from
 * the inflated layout, so the layout and the annotations must stay in step.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RecommendDeniedActivity$$ViewBinder<T extends RecommendDeniedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTitleTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'"), R.id.titleTV, "field 'mTitleTV'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot call the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.feedbackBtn, "method 'clickFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFeedback();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleTV = null;
  }
}
