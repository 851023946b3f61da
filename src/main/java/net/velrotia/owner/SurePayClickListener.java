package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on surePayBtn to clickSurePayBtn; binder is stored but never read here.
 */
class SurePayClickListener extends DebouncingOnClickListener {
  final TechnicianPayActivity$$ViewBinder binder;
  final TechnicianPayActivity target;

  SurePayClickListener(
    TechnicianPayActivity$$ViewBinder binder, TechnicianPayActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickSurePayBtn();
  }
}
