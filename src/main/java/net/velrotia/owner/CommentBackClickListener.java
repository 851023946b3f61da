/*
 * Click handler that closes the comment activity by calling finish on any click.
 */
package net.velrotia.owner;

import android.view.View;

class CommentBackClickListener implements View.OnClickListener  {
  final CommentActivity activity;

  CommentBackClickListener(CommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
