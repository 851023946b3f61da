/*
 * Debounced click handler that passes a tap on the plate-prefix control to
 * Register114Activity.clickSelctVehiclePrefix. Rapid repeat taps are dropped until the listener
 * accepts clicks again.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSelectPrefixListener extends DebouncingOnClickListener {
  final Register114Activity$$ViewBinder binder;

  final Register114Activity activity;

  RegisterSelectPrefixListener(Register114Activity$$ViewBinder binder,
      Register114Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickSelctVehiclePrefix();
  }
}
