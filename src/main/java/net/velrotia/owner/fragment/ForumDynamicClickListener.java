/*
 * Debounced click handler for the forum fragment; it calls clickBtnDynamic on the fragment passed
 * in at construction.
 */
package net.velrotia.owner.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForumDynamicClickListener extends DebouncingOnClickListener {
  final ForumFragment$$ViewBinder binder;
  final ForumFragment fragment;

  ForumDynamicClickListener(ForumFragment$$ViewBinder binder, ForumFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Only clicks that the debouncing base lets through reach this method.
   */
  @Override public void doClick(View view) {
    fragment.clickBtnDynamic();
  }
}
