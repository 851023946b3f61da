/*
 * Debounced click handler that forwards back-button taps to
 * ForumReleaseDynamicActivity.clickBackBtn. The binder reference is stored but not read here.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForumReleaseBackClickListener extends DebouncingOnClickListener {

    final ForumReleaseDynamicActivity$$ViewBinder binder;
    final ForumReleaseDynamicActivity activity;

    ForumReleaseBackClickListener(ForumReleaseDynamicActivity$$ViewBinder binder, ForumReleaseDynamicActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickBackBtn();
    }
}
