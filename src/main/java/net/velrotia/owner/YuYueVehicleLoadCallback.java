/*
 * Receives the owner's vehicle list for the booking screen and preselects the first vehicle by
 * setting the activity's vehicleId and the shown vehicle name.
 */
package net.velrotia.owner;

import java.util.List;

import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.view.VehicleListView;

class YuYueVehicleLoadCallback implements VehicleListView {
    final YuYueActivity activity;

    YuYueVehicleLoadCallback(YuYueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(int error, Exception e) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onVehicleList(List<Vehicle> vehicleList) {
        // A null or empty list leaves any earlier selection unchanged. Only the first entry is
        // used, so the list order decides the default vehicle.
        if (vehicleList != null && !vehicleList.isEmpty()) {
            activity.vehicleId = String.valueOf(vehicleList.get(0).getId());
            activity.mVehicleNameTV.setText(vehicleList.get(0).getVehicleName());
        }
    }
}
