/*
 * A debounced Butter Knife click handler that calls the publish screen's clickSubmit, so a rapid
 * second tap does not submit twice.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishSubmitListener extends DebouncingOnClickListener {
    final PublishDemandActivity activity;

    final PublishDemandActivity$$ViewBinder viewBinder;

    PublishSubmitListener(PublishDemandActivity$$ViewBinder publishDemandActivity$$ViewBinder, PublishDemandActivity activity) {
        viewBinder = publishDemandActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.clickSubmit();
    }
}
