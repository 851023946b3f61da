/*
 * Opens VehicleLocationActivity for a result. The activity's onActivityResult must match
 * REQUEST_LOCATION to receive the chosen position.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;

/**
 * 点地图上的地址气泡：打开车辆位置页另选位置，结果以 REQUEST_LOCATION 回来
 */
class InfoWindowClickListener implements View.OnClickListener {

    final TechnicianDemandActivity activity;

    InfoWindowClickListener(TechnicianDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, VehicleLocationActivity.class),
                TechnicianDemandActivity.REQUEST_LOCATION);
    }
}
