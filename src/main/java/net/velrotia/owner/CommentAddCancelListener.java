/*
 * When a dialog is cancelled, tells the comment-add activity's submitter to load the comments
 * again.
 */
package net.velrotia.owner;

import android.content.DialogInterface;

class CommentAddCancelListener implements DialogInterface.OnCancelListener  {
  final CommentAddActivity activity;

  CommentAddCancelListener(CommentAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.commentSubmitter.loadComments();
  }
}
