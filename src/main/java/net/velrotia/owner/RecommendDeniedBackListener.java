/*
 * Debounced click handler that sends a tap on the denied page's back control to
 * RecommendDeniedActivity.clickBack. Taps that come in too quickly after the last one are dropped.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendDeniedBackListener extends DebouncingOnClickListener {
  final RecommendDeniedActivity$$ViewBinder binder;

  final RecommendDeniedActivity activity;

  RecommendDeniedBackListener(RecommendDeniedActivity$$ViewBinder binder,
      RecommendDeniedActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickBack();
  }
}
