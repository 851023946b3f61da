/*
 * Fills the registration plate fields from a loaded vehicle list. The load-start, finish, error
 * and message callbacks do nothing.
 */
package net.velrotia.owner;

import java.util.List;

import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.view.VehicleListCallback;

/**
 * 车辆回调
 */
class RegisterVehicleCallback implements VehicleListCallback {

    final Register114Activity activity;

    RegisterVehicleCallback(Register114Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(int errorCode, Exception e) {

    }

    @Override
    public void onMessage(String errorMessage) {

    }

    @Override
    public void onVehicleList(List<Vehicle> vehicles) {
        // Only the first vehicle is used: getVehicleNumberPrefix fills the prefix view and
        // getVehicleNumber fills the suffix field. A null or empty list leaves both fields
        // unchanged.
        if (vehicles != null && !vehicles.isEmpty()) {
            Vehicle vehicle = vehicles.get(0);
            this.activity.mVehicleNumPrefixTV.setText(vehicle.getVehicleNumberPrefix());
            this.activity.mVehicleNumSuffixET.setText(vehicle.getVehicleNumber());
        }
    }
}
