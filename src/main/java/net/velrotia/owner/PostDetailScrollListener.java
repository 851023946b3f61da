/*
 * Loads the next page of answers when the scroll view reports that it has reached the bottom.
 */
package net.velrotia.owner;

import net.velrotia.owner.widgets.BottomScrollView;

class PostDetailScrollListener implements BottomScrollView.ScrollToBottomListener {
    final PostDetailActivity activity;

    PostDetailScrollListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolledToBottom(boolean atBottom) {
        if (atBottom){
            // The page counter is advanced before the load starts, and PostDetailTouchListener
            // resets it to 1.
            activity.page+=1;
            activity.loadAnswerPage(activity.page);
        }
    }
}
