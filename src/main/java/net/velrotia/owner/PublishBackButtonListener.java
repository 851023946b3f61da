/*
 * A debounced Butter Knife click handler that calls the publish screen's clickBackButton, ignoring
 * rapid repeat taps.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishBackButtonListener extends DebouncingOnClickListener {
    final PublishDemandActivity activity;

    final PublishDemandActivity$$ViewBinder viewBinder;

    PublishBackButtonListener(PublishDemandActivity$$ViewBinder publishDemandActivity$$ViewBinder, PublishDemandActivity activity) {
        viewBinder = publishDemandActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.clickBackButton();
    }
}
