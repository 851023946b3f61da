/*
 * A debounced Butter Knife click handler that calls the publish screen's clickSelectVehicle,
 * ignoring rapid repeat taps.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishSelectVehicleListener extends DebouncingOnClickListener {
    final PublishDemandActivity activity;
    final PublishDemandActivity$$ViewBinder viewBinder;

    PublishSelectVehicleListener(PublishDemandActivity$$ViewBinder publishDemandActivity$$ViewBinder, PublishDemandActivity activity) {
        viewBinder = publishDemandActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.clickSelectVehicle();
    }
}
