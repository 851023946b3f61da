/*
 * Debounced click handler that forwards a click to OrderDetailActivity.clickChangePayTypeTV, so
 * quick repeat taps are dropped; the binder is stored but never read.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailChangePayTypeClickListener extends DebouncingOnClickListener {
  final OrderDetailActivity$$ViewBinder binder;
  final OrderDetailActivity target;

  OrderDetailChangePayTypeClickListener(
    OrderDetailActivity$$ViewBinder binder, OrderDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickChangePayTypeTV();
  }
}
