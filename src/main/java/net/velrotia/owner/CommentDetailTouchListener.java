/*
 * Touch handler on the comment detail scroll view that turns a drag at the top into a reload of
 * the comment detail from page 1.
 */
package net.velrotia.owner;

import android.view.MotionEvent;
import android.view.View;

class CommentDetailTouchListener implements View.OnTouchListener  {
  final CommentDetailActivity activity;

  CommentDetailTouchListener(CommentDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    switch(event.getAction()){
      case MotionEvent.ACTION_MOVE:
        int scrollY=view.getScrollY();//滚动距离
        int height=view.getHeight();//控件高度
        int scrollViewMeasuredHeight=activity.sv.getChildAt(0).getMeasuredHeight();
        // This runs on every move event while scrollY is 0, so one drag can start several reloads.
        if(scrollY == 0){//滚动到了顶部，下拉刷新
          activity.pageIndex = 1;
          activity.loadCommentDetail(activity.commentId);
        }
        break;
    }
    // Returning false leaves the event unconsumed, so the view still scrolls normally.
    return false;
  }
}
