/*
 * Forwards a click on the topic detail screen's follow button to the activity's clickFocus
 * handler. The debouncing base class filters out fast repeated clicks.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicFocusClickListener extends DebouncingOnClickListener {
    final TopicDetailActivity$$ViewBinder binder;
    final TopicDetailActivity activity;

    TopicFocusClickListener(TopicDetailActivity$$ViewBinder binder, TopicDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickFocus();
    }
}
