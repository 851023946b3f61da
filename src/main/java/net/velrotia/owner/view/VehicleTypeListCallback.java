/*
 * Delivers a vehicle type list, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.VehicleType;

public interface VehicleTypeListCallback extends BaseCallback, LifecycleCallback {

    void onVehicleTypeList(List<VehicleType> list);

}
