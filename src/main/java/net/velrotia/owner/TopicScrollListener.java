/*
 * Loads the next page of topic questions when the scroll view reports reaching the bottom. It
 * increments the shared page number first, so page 1 requests "2".
 */
package net.velrotia.owner;

import net.velrotia.owner.widgets.BottomScrollView;

class TopicScrollListener implements BottomScrollView.ScrollToBottomListener {

    final TopicDetailActivity activity;

    TopicScrollListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolledToBottom(boolean atBottom) {
        if (atBottom) {
            activity.pageNum++;
            activity.loadQuestions(String.valueOf(activity.pageNum));
        }
    }
}
