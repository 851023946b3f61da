/*
 * Forwards a click on the topic category screen's confirm button to the activity's Confirm method.
 * The debouncing base class filters out clicks repeated in quick succession.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicConfirmClickListener extends DebouncingOnClickListener {
    final TopicCategoryActivity$$ViewBinder binder;
    final TopicCategoryActivity activity;

    TopicConfirmClickListener(TopicCategoryActivity$$ViewBinder binder, TopicCategoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Confirm();
    }
}
