/*
 * Debounced click handler set up with the comment detail view binder; each accepted click calls
 * the activity's go2Comment, and the binder is only stored.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentGoToCommentClickListener extends DebouncingOnClickListener {
  final CommentDetailActivity$$ViewBinder binder;
  final CommentDetailActivity activity;

  CommentGoToCommentClickListener(CommentDetailActivity$$ViewBinder binder, CommentDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.go2Comment();
  }
}
