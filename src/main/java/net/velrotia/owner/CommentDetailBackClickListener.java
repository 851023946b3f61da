/*
 * Click handler that closes the comment detail activity by calling finish on any click.
 */
package net.velrotia.owner;

import android.view.View;

class CommentDetailBackClickListener implements View.OnClickListener  {
  final CommentDetailActivity activity;

  CommentDetailBackClickListener(CommentDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
