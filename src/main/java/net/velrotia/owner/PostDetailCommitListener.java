/*
 * A debounced Butter Knife click handler that sends the comment typed on the post detail screen
 * through the activity's commitComment, ignoring rapid repeat taps.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostDetailCommitListener extends DebouncingOnClickListener {
    final PostDetailActivity$$ViewBinder viewBinder;

    final PostDetailActivity activity;

    PostDetailCommitListener(PostDetailActivity$$ViewBinder postDetailActivity$$ViewBinder, PostDetailActivity activity) {
        viewBinder = postDetailActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.commitComment();
    }
}
