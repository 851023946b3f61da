/*
 * Butter Knife click listener, debounced against rapid repeat taps, that forwards a release-button
 * tap to SecondCommentActivity.setBtnRelease; the stored binder is not read here.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecondCommentReleaseClickListener extends DebouncingOnClickListener {
    
    final SecondCommentActivity$$ViewBinder binder;
    final SecondCommentActivity activity;
    SecondCommentReleaseClickListener(SecondCommentActivity$$ViewBinder binder, SecondCommentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setBtnRelease();
    }
}
