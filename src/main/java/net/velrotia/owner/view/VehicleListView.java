/*
 * View contract receiving the owner's vehicle list, plus shared base and lifecycle callbacks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.Vehicle;

/**
 * 车主车辆列表视图
 */
public interface VehicleListView extends BaseCallback, LifecycleCallback {

    void onVehicleList(List<Vehicle> list);

}
