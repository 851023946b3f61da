/*
 * Reloads the topic questions from page one when a move gesture happens while the touched view is
 * scrolled to its top. It resets the shared page number that bottom-scroll paging increments.
 */
package net.velrotia.owner;

import android.view.MotionEvent;
import android.view.View;

class TopicTouchListener implements View.OnTouchListener {
    final TopicDetailActivity activity;

    TopicTouchListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                final int scrollY = view.getScrollY();
                final int height = view.getHeight();
                final int scrollViewMeasuredHeight = activity.sv.getChildAt(0).getMeasuredHeight();
                // Each move event at the top starts another page-one load.
                if(scrollY == 0) {
                    activity.pageNum = 1;
                    activity.loadQuestions(String.valueOf(activity.pageNum));
                }
                break;
            default:
                break;
        }
        // Returning false leaves the touch to the view itself, so its normal scrolling still runs.
        return false;
    }
}
