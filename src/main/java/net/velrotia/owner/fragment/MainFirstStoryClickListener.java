/*
 * Debounced click handler for the main fragment; it calls clickStory1 on the fragment it was built
 * with.
 */
package net.velrotia.owner.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainFirstStoryClickListener extends DebouncingOnClickListener {
  final MainFragment$$ViewBinder binder;
  final MainFragment fragment;

  MainFirstStoryClickListener(MainFragment$$ViewBinder binder, MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Reached only for clicks that the debouncing base lets through.
   */
  @Override public void doClick(View view) {
    fragment.clickStory1();
  }
}
