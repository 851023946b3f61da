/*
 * Toggles the row's praise-and-comment panel on each tap. GONE becomes VISIBLE, and any other
 * state, VISIBLE or INVISIBLE, becomes GONE.
 */
package net.velrotia.owner.adapter;

import android.view.View;

class PostDetailToggleClickListener implements View.OnClickListener {
    final PostDetailAdapter adapter;
    final PostDetailAdapter.ViewHolder holder;

    PostDetailToggleClickListener(PostDetailAdapter adapter, PostDetailAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.llPraiseAndComment.getVisibility() == View.GONE) {
            holder.llPraiseAndComment.setVisibility(View.VISIBLE);
        } else {
            holder.llPraiseAndComment.setVisibility(View.GONE);
        }
    }
}
