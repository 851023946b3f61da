/*
 * Receives the default vehicle from DefaultVehicleLoader and writes it into
 * TechnicianDemandActivity.
 */
package net.velrotia.owner;

import net.velrotia.owner.presenter.DefaultVehicleLoader;

/**
 * 默认车辆（车主的第一辆车）：记下车主车辆 id，并显示车名
 */
class DefaultVehicleCallback implements DefaultVehicleLoader.VehicleLoaderCallBack {

    final TechnicianDemandActivity activity;

    DefaultVehicleCallback(TechnicianDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getVehicleSuccess(String vehicleId, String vehicleName) {
        // The id goes into the activity field, while the name only fills the vehicle text field.
        activity.ownerVehicleId = vehicleId;
        activity.mVehicleET.setText(vehicleName);
    }
}
