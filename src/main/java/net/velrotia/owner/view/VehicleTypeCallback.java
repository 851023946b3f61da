/*
 * Delivers a list of vehicle types, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.VehicleType;

public interface VehicleTypeCallback extends BaseCallback, LifecycleCallback {

    void onVehicleTypes(List<VehicleType> types);

}
