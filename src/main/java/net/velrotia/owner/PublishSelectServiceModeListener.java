/*
 * A debounced Butter Knife click handler that calls the publish screen's clickSelectServiceMode,
 * ignoring rapid repeat taps on that control.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishSelectServiceModeListener extends DebouncingOnClickListener {
    final PublishDemandActivity activity;

    final PublishDemandActivity$$ViewBinder viewBinder;

    PublishSelectServiceModeListener(PublishDemandActivity$$ViewBinder publishDemandActivity$$ViewBinder, PublishDemandActivity activity) {
        viewBinder = publishDemandActivity$$ViewBinder;
        this.activity = activity;

    }

    @Override
    public void doClick(View p) {
        activity.clickSelectServiceMode();
    }
}
