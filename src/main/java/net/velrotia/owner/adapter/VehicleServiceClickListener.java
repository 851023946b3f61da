package net.velrotia.owner.adapter;

import android.view.View;

import net.velrotia.owner.event.PageChangedEvent;
import net.velrotia.owner.media.InstanceHolder;

/**
 * Each tap posts a new PageChangedEvent(1) event through the shared InstanceHolder instance.
 */
class VehicleServiceClickListener implements View.OnClickListener {
    final VehicleAdapter adapter;

    VehicleServiceClickListener(VehicleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        InstanceHolder.getInstance().post(new PageChangedEvent(1));
    }
}
