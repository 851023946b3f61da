/*
 * Acts as a vehicle-list callback for the publish form and fills the form from the first vehicle.
 * The load-start, finish, error and message callbacks do nothing.
 */
package net.velrotia.owner;

import java.util.List;

import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.view.VehicleListView;

class PublishVehicleCallback implements VehicleListView {

    final PublishDemandActivity activity;

    PublishVehicleCallback(PublishDemandActivity activity) {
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
        // A null or empty list leaves the form unchanged. getVehicleId fills vehicleId, getId
        // fills ownerVehicleId, and the vehicle name goes into the vehicle field.
        if (vehicles != null && !vehicles.isEmpty()) {
            activity.vehicleId = String.valueOf(vehicles.get(0).getVehicleId());
            activity.ownerVehicleId = String.valueOf(vehicles.get(0).getId());
            activity.mVehicleET.setText(vehicles.get(0).getVehicleName());
        }
    }
}
