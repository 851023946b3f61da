/*
 * Debounced click handler that passes a tap on the Xiuchebi prompt text to
 * RecommentOwnerActivity.clickXiuchebiPrompt. Rapid repeat taps are dropped until the listener
 * accepts clicks again.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendXiuchebiPromptListener extends DebouncingOnClickListener {
  final RecommentOwnerActivity$$ViewBinder binder;

  final RecommentOwnerActivity activity;

  RecommendXiuchebiPromptListener(RecommentOwnerActivity$$ViewBinder binder,
      RecommentOwnerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickXiuchebiPrompt();
  }
}
