package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards back taps on the pay screen to clickBack; binder is stored but never read here.
 */
class TechnicianPayBackClickListener extends DebouncingOnClickListener {
  final TechnicianPayActivity$$ViewBinder binder;
  final TechnicianPayActivity target;

  TechnicianPayBackClickListener(
    TechnicianPayActivity$$ViewBinder binder, TechnicianPayActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickBack();
  }
}
