/*
 * Debounced click handler that forwards a click to MyYuYueActivity.clickBack, so quick repeat taps
 * are dropped; the binder is kept but not read.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyYuYueBackClickListener extends DebouncingOnClickListener {
  final MyYuYueActivity$$ViewBinder binder;
  final MyYuYueActivity target;

  MyYuYueBackClickListener(
    MyYuYueActivity$$ViewBinder binder, MyYuYueActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickBack();
  }
}
