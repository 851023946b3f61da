/*
 * Debounced click handler set up with the comment detail view binder; each accepted click calls
 * the activity's setIbPraiseDown.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PraiseDownClickListener extends DebouncingOnClickListener {
  final CommentDetailActivity$$ViewBinder binder;
  final CommentDetailActivity activity;

  PraiseDownClickListener(CommentDetailActivity$$ViewBinder binder, CommentDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setIbPraiseDown();
  }
}
