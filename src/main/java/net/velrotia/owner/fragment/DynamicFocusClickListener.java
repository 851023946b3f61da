/*
 * Debounced click handler for the dynamic fragment; each click that gets through calls
 * clickToMyFocus on the fragment it was built with.
 */
package net.velrotia.owner.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicFocusClickListener extends DebouncingOnClickListener {
  final DynamicFragment$$ViewBinder binder;
  final DynamicFragment fragment;

  DynamicFocusClickListener(DynamicFragment$$ViewBinder binder, DynamicFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * DebouncingOnClickListener calls doClick only for clicks that its filter lets through.
   */
  @Override public void doClick(View view) {
    fragment.clickToMyFocus();
  }
}
