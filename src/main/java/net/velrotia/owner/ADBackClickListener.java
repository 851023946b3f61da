/*
 * Debounced click handler that forwards each accepted tap on its bound view to the activity's
 * clickBack method, which closes the screen.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ADBackClickListener extends DebouncingOnClickListener {
  final ADActivity$$ViewBinder binder;
  final ADActivity activity;

  ADBackClickListener(ADActivity$$ViewBinder binder, ADActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickBack();
  }
}
