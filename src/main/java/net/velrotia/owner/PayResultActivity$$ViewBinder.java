/*
 * Wires PayResultActivity's views and clicks by looking up each id in the source, casting it into
 * the activity's fields, and routing taps on the order detail text, back button and comment button
 * to the activity's handlers; unbind clears the two view fields.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PayResultActivity$$ViewBinder<T extends net.velrotia.owner.PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the layout lacks this id, and
    // castView throws the same way if the view is not the field's type.
    target.mTitleTV = finder.castView(finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'"), R.id.titleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.orderDetailTV, "field 'mOrderDetailTV' and method 'clickOrderDetailTV'");
    target.mOrderDetailTV = finder.castView(view, R.id.orderDetailTV, "field 'mOrderDetailTV'");
    // The debouncing listener drops a tap that arrives before the previous debounced tap has been
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOrderDetailTV();
      }
    });
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.commentBtn, "method 'clickComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComment();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleTV = null;
    target.mOrderDetailTV = null;
  }
}
