/*
 * Listens for the comment detail scroll view reaching its bottom and then loads the next page of
 * second-level comments.
 */
package net.velrotia.owner;

import net.velrotia.owner.widgets.BottomScrollView;

class CommentDetailScrollListener implements BottomScrollView.ScrollToBottomListener {
  final CommentDetailActivity activity;

  CommentDetailScrollListener(CommentDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrolledToBottom(boolean isBottom) {
    if (isBottom) {//滚动到最底部
      // pageIndex is raised before loading, so after a reset to 1 the first bottom hit requests
      // page 2.
      activity.pageIndex += 1;
      activity.loadSecondComments(activity.pageIndex);
    }
  }
}
