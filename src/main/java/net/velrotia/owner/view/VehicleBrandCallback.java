/*
 * Adds delivery of a vehicle-brand list to the hooks inherited from VehicleBrandView.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.VehicleBrand;

public interface VehicleBrandCallback extends VehicleBrandView {

    void onVehicleBrands(List<VehicleBrand> vehicleBrands);

}
