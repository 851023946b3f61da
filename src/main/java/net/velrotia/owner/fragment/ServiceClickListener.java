package net.velrotia.owner.fragment;

import android.view.View;

import net.velrotia.owner.event.PageChangedEvent;
import net.velrotia.owner.media.InstanceHolder;

/**
 * Every click hands new PageChangedEvent(1) to InstanceHolder.post. The vehicle is not involved.
 */
class ServiceClickListener implements View.OnClickListener {

    final VehicleViewsBuilder builder;

    ServiceClickListener(VehicleViewsBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        InstanceHolder.getInstance().post(new PageChangedEvent(1));
    }
}
