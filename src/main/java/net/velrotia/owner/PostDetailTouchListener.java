/*
 * Reloads the post from the first page when the user drags while the touched view is scrolled to
 * the top.
 */
package net.velrotia.owner;

import android.view.MotionEvent;
import android.view.View;

class PostDetailTouchListener implements View.OnTouchListener {
    final PostDetailActivity activity;

    PostDetailTouchListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_MOVE is handled, so the reload runs on every move event while scrollY is 0.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int scrollY = v.getScrollY();
                int height = v.getHeight();
                int scrollViewMeasuredHeight = activity.sv.getChildAt(0).getMeasuredHeight();
                // Dragged at the top: reload the post from the first page.
                if (scrollY == 0) {
                    activity.page = 1;
                    activity.loadPostDetail(activity.postId);
                }
                break;
        }
        // Returning false leaves the event to the view, so normal scrolling still works.
        return false;
    }
}
