/*
 * A debounced Butter Knife click handler that calls the activity's rlCommentClick for the comment
 * area of the post detail screen. Rapid repeat taps are ignored.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostDetailCommentClickListener extends DebouncingOnClickListener {
    final PostDetailActivity$$ViewBinder viewBinder;
    final PostDetailActivity activity;

    PostDetailCommentClickListener(PostDetailActivity$$ViewBinder postDetailActivity$$ViewBinder, PostDetailActivity activity) {
        viewBinder = postDetailActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.rlCommentClick();
    }
}
