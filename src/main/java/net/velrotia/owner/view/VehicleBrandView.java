/*
 * View contract receiving the vehicle brand list, plus shared base and lifecycle callbacks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.VehicleBrand;

/**
 * 车辆品牌列表视图
 */
public interface VehicleBrandView extends BaseCallback, LifecycleCallback {

    void onVehicleBrands(List<VehicleBrand> vehicleBrands);

}
