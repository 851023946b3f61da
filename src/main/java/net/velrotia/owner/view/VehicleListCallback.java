/*
 * Adds delivery of a vehicle list to the hooks inherited from VehicleListView.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.Vehicle;

public interface VehicleListCallback extends VehicleListView {

    void onVehicleList(List<Vehicle> list);

}
