/*
 * Debounced click handler for the main fragment; it calls clickSearchET on the fragment it was
 * built with.
 */
package net.velrotia.owner.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainSearchClickListener extends DebouncingOnClickListener {
  final MainFragment$$ViewBinder binder;
  final MainFragment fragment;

  MainSearchClickListener(MainFragment$$ViewBinder binder, MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Reached only for clicks that the debouncing base lets through.
   */
  @Override public void doClick(View view) {
    fragment.clickSearchET();
  }
}
