/*
 * Closes the topic category screen on click by finishing the activity, without calling its confirm
 * step.
 */
package net.velrotia.owner;

import android.view.View;

class TopicFinishClickListener implements View.OnClickListener {
    final TopicCategoryActivity activity;

    TopicFinishClickListener(TopicCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
