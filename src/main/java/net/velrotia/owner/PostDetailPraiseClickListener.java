/*
 * A debounced Butter Knife click handler that calls the activity's postPraise. This is the same
 * call PostDetailPraiseButtonListener makes for its own control.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostDetailPraiseClickListener extends DebouncingOnClickListener {
    final PostDetailActivity$$ViewBinder viewBinder;
    final PostDetailActivity activity;

    PostDetailPraiseClickListener(PostDetailActivity$$ViewBinder postDetailActivity$$ViewBinder, PostDetailActivity activity) {
        this.viewBinder = postDetailActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.postPraise();
    }
}
