/*
 * Closes the post detail screen when its back control is clicked.
 */
package net.velrotia.owner;

import android.view.View;

class PostDetailBackListener implements View.OnClickListener {
    final PostDetailActivity activity;

    PostDetailBackListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
