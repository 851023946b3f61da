/*
 * On click, posts a topic square list refresh event through the shared instance holder, then
 * finishes the topic detail activity.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.event.TopicSquareListRefreshEvent;
import net.velrotia.owner.media.InstanceHolder;

class TopicCloseClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicCloseClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InstanceHolder.getInstance().post(new TopicSquareListRefreshEvent());
        activity.finish();
    }
}
