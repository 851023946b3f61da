package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the bound choose-topic button to clickChooseTopic. The debouncing base
 * collapses rapid repeat clicks into one.
 */
class ForumReleaseChooseTopicClickListener extends DebouncingOnClickListener {

    final ForumReleaseDynamicActivity$$ViewBinder binder;
    final ForumReleaseDynamicActivity activity;

    ForumReleaseChooseTopicClickListener(ForumReleaseDynamicActivity$$ViewBinder binder, ForumReleaseDynamicActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickChooseTopic();
    }
}
