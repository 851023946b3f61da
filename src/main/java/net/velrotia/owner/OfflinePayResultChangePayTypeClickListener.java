/*
 * Debounced click handler that forwards a click to OfflinePayResultActivity.clickChangePayType, so
 * quick repeat taps are dropped; the binder is stored but never read.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflinePayResultChangePayTypeClickListener extends DebouncingOnClickListener {
  final OfflinePayResultActivity$$ViewBinder binder;
  final OfflinePayResultActivity target;

  OfflinePayResultChangePayTypeClickListener(
    OfflinePayResultActivity$$ViewBinder binder, OfflinePayResultActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickChangePayType();
  }
}
