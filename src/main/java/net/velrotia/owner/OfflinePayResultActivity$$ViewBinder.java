/*
 * ButterKnife binder for OfflinePayResultActivity. bind looks up four required views in the source
 * and stores three of them in the activity's fields. It attaches debouncing click listeners that
 * call the activity's clickChangePayType, clickOrderDetailTV, clickBack and clickClose. unbind
 * sets the three stored fields back to null.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class OfflinePayResultActivity$$ViewBinder<T extends OfflinePayResultActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView checks that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.changePayTypeTV, "field 'mChangePayTypeTV' and method 'clickChangePayType'");
    target.mChangePayTypeTV = finder.castView(view, R.id.changePayTypeTV, "field 'mChangePayTypeTV'");
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickChangePayType();
      }
    });
    view = finder.findRequiredView(source, R.id.orderDetailTV, "field 'mOrderDetailTV' and method 'clickOrderDetailTV'");
    target.mOrderDetailTV = finder.castView(view, R.id.orderDetailTV, "field 'mOrderDetailTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOrderDetailTV();
      }
    });
    // The back and close views are only wired for clicks and never stored, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.closeBtn, "method 'clickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleTV = null;
    target.mChangePayTypeTV = null;
    target.mOrderDetailTV = null;
  }
}
