/*
 * Click handler that advances the comment list to the next page and asks the loader for it.
 */
package net.velrotia.owner;

import android.view.View;

class CommentNextPageClickListener implements View.OnClickListener  {
  final CommentActivity activity;

  CommentNextPageClickListener(CommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The counter is raised before the load, so from page 1 a tap requests page 2.
    activity.pageNum += 1;
    activity.commentLoader.loadPage(activity.pageNum);
  }
}
