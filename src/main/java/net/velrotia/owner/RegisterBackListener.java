/*
 * Debounced click handler that passes a tap on the registration page's back control to
 * Register114Activity.clickBack. Rapid repeat taps are dropped.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterBackListener extends DebouncingOnClickListener {
  final Register114Activity$$ViewBinder binder;

  final Register114Activity activity;

  RegisterBackListener(Register114Activity$$ViewBinder binder, Register114Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickBack();
  }
}
