package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the bound camera view to clickCamara. The debouncing base collapses rapid
 * repeat clicks into one.
 */
class ForumReleaseCameraClickListener extends DebouncingOnClickListener {

    final ForumReleaseDynamicActivity$$ViewBinder binder;
    final ForumReleaseDynamicActivity activity;

    ForumReleaseCameraClickListener(ForumReleaseDynamicActivity$$ViewBinder binder, ForumReleaseDynamicActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickCamara();
    }
}
