/*
 * Wires TechnicianFeedbackActivity's click handlers for ButterKnife: bind finds the msgRL and
 * backBtn views and attaches debouncing listeners that call clickMsg and clickBack.
 * findRequiredView fails if either view is absent, and unbind leaves both listeners in place.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TechnicianFeedbackActivity$$ViewBinder<T extends TechnicianFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msgRL, "method 'clickMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickMsg();
        }
      });
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickBack();
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
