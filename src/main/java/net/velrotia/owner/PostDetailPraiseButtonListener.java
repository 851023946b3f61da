/*
 * A debounced Butter Knife click handler that calls the activity's postPraise.
 * PostDetailPraiseClickListener makes the same call, so both controls send a praise for the post.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostDetailPraiseButtonListener extends DebouncingOnClickListener {
    final PostDetailActivity$$ViewBinder viewBinder;
    final PostDetailActivity activity;

    PostDetailPraiseButtonListener(PostDetailActivity$$ViewBinder postDetailActivity$$ViewBinder, PostDetailActivity activity) {
        this.viewBinder = postDetailActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.postPraise();
    }
}
