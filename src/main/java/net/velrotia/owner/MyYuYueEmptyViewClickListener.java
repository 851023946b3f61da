/*
 * Debounced click handler that forwards a click on the empty-data view to
 * MyYuYueActivity.clickEmptyDataView; quick repeat taps are dropped and the binder is unused.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyYuYueEmptyViewClickListener extends DebouncingOnClickListener {
  final MyYuYueActivity$$ViewBinder binder;
  final MyYuYueActivity target;

  MyYuYueEmptyViewClickListener(
    MyYuYueActivity$$ViewBinder binder, MyYuYueActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickEmptyDataView();
  }
}
