/*
 * Debounced click handler that passes a tap on the result page's back control to
 * Register114ResultActivity.clickBack. Rapid repeat taps are dropped.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResultBackListener extends DebouncingOnClickListener {
  final Register114ResultActivity$$ViewBinder binder;

  final Register114ResultActivity activity;

  ResultBackListener(Register114ResultActivity$$ViewBinder binder,
      Register114ResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickBack();
  }
}
