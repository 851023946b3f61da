/*
 * Wires YuYueTechnicianActivity to its layout through ButterKnife. bind stores five views in the
 * target's fields and attaches click listeners that call the target's handler methods. unbind
 * clears those five fields. The serviceCategoryET view is both stored and clickable, while
 * loc_layout, yuyueBtn, vehicleRL, timeRL and backBtn are only given listeners.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class YuYueTechnicianActivity$$ViewBinder<T extends YuYueTechnicianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vehicleNameTV, "field 'mVehicleNameTV'");
    target.mVehicleNameTV = finder.castView(view, R.id.vehicleNameTV, "field 'mVehicleNameTV'");
    // The description names both the field and the click method, so a failed lookup reports every
    // use of this view.
    view = finder.findRequiredView(source, R.id.serviceCategoryET, "field 'mServiceCategoryET' and method 'clickSelectLocation'");
    target.mServiceCategoryET = finder.castView(view, R.id.serviceCategoryET, "field 'mServiceCategoryET'");
    // ButterKnife's DebouncingOnClickListener passes a click on to doClick only when no other such
    // click is already being handled, so a rapid double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickSelectLocation();
        }
      });
    view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.remarkET, "field 'mRemarkET'");
    target.mRemarkET = finder.castView(view, R.id.remarkET, "field 'mRemarkET'");
    // Views bound only for their click handler get no field and are therefore absent from unbind.
    view = finder.findRequiredView(source, R.id.loc_layout, "method 'startLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.startLocation();
        }
      });
    view = finder.findRequiredView(source, R.id.yuyueBtn, "method 'clickYuYue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickYuYue();
        }
      });
    view = finder.findRequiredView(source, R.id.vehicleRL, "method 'clickSelectVehicle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickSelectVehicle();
        }
      });
    view = finder.findRequiredView(source, R.id.timeRL, "method 'clickSelectTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickSelectTime();
        }
      });
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickBack();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mVehicleNameTV = null;
    target.mServiceCategoryET = null;
    target.mTimeTV = null;
    target.mTitleTV = null;
    target.mRemarkET = null;
  }
}
