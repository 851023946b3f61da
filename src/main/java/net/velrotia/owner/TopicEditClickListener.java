/*
 * Forwards a click on the topic detail screen's edit button to the activity's edit handler. The
 * debouncing base class ignores clicks that arrive too soon after the previous one.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicEditClickListener extends DebouncingOnClickListener {
    final TopicDetailActivity$$ViewBinder binder;
    final TopicDetailActivity activity;

    TopicEditClickListener(TopicDetailActivity$$ViewBinder binder, TopicDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.ibForumEdit();
    }
}
