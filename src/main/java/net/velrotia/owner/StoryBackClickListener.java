/*
 * Forwards a click on the story screen's back button to the activity's back handler. The
 * debouncing base class filters out rapid repeated taps.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoryBackClickListener extends DebouncingOnClickListener {
    final StoryActivity$$ViewBinder binder;
    final StoryActivity activity;

    StoryBackClickListener(StoryActivity$$ViewBinder binder, StoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBack();
    }
}
