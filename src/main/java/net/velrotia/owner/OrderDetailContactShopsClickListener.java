/*
 * Debounced click handler that forwards a click to OrderDetailActivity.clickContactShopsBtn, so
 * quick repeat taps are dropped; the binder is stored but never read.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailContactShopsClickListener extends DebouncingOnClickListener {
  final OrderDetailActivity$$ViewBinder binder;
  final OrderDetailActivity target;

  OrderDetailContactShopsClickListener(
    OrderDetailActivity$$ViewBinder binder, OrderDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickContactShopsBtn();
  }
}
