/*
 * Opens VehicleLocationActivity for a result. The activity's result handler must check request
 * code 104 to recognise the reply.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;

/**
 * 打开车辆位置选择
 */
class OpenVehicleLocationListener implements View.OnClickListener {

    final PublishDemandActivity activity;

    OpenVehicleLocationListener(PublishDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VehicleLocationActivity.class);
        activity.startActivityForResult(intent, 104);
    }
}
