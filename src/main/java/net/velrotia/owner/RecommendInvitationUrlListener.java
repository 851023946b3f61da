/*
 * Debounced click handler that passes a tap on the invitation link text to
 * RecommentOwnerActivity.clickInvitationUrl. Rapid repeat taps are dropped until the listener
 * accepts clicks again.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendInvitationUrlListener extends DebouncingOnClickListener {
  final RecommentOwnerActivity$$ViewBinder binder;

  final RecommentOwnerActivity activity;

  RecommendInvitationUrlListener(RecommentOwnerActivity$$ViewBinder binder,
      RecommentOwnerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickInvitationUrl();
  }
}
