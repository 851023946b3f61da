/*
 * Debounced click handler that sends taps on the choose-image control to
 * ForumReleaseDynamicActivity.chooseImg. The binder is kept but not read.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForumReleaseChooseImgClickListener extends DebouncingOnClickListener {

    final ForumReleaseDynamicActivity$$ViewBinder binder;
    final ForumReleaseDynamicActivity activity;

    ForumReleaseChooseImgClickListener(ForumReleaseDynamicActivity$$ViewBinder binder, ForumReleaseDynamicActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.chooseImg();
    }
}
