/*
 * Fetches the owner's vehicles through a VehicleManagerInteractor created from the owner id and
 * passes the first vehicle's id and name to the callback. load() starts the request and cancel()
 * goes to the same interactor, so both act on this loader's own request object. Of the request
 * events, only onSuccess does anything.
 */
package net.velrotia.owner.presenter;

import java.util.List;

import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.VehicleManagerInteractor;

/**
 * 加载车主的默认车辆：取车辆列表中的第一辆，交给回调。
 * 没有车辆或加载失败时回调不会被调用。
 */
public class DefaultVehicleLoader implements DemandPresenter {

    /**
     * 默认车辆的回调
     */
    public interface VehicleLoaderCallBack {

        /**
         * @param vehicleId   车主车辆id
         * @param vehicleName 车辆名称
         */
        void getVehicleSuccess(String vehicleId, String vehicleName);
    }

    private final VehicleManagerInteractor interactor;

    private final VehicleLoaderCallBack callBack;

    public DefaultVehicleLoader(String ownerId, VehicleLoaderCallBack callBack) {
        this.interactor = new VehicleManagerInteractor(ownerId);
        this.callBack = callBack;
    }

    @Override
    public void load() {
        interactor.request(new ModelCallback<List<Vehicle>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<Vehicle> vehicles, Object... args) {
                // A null callback is allowed; with three vehicles, only vehicles.get(0) is
                // reported.
                if (vehicles != null && !vehicles.isEmpty() && callBack != null) {
                    Vehicle vehicle = vehicles.get(0);
                    // String.valueOf turns the id into text, so an id of 42 arrives as "42".
                    callBack.getVehicleSuccess(String.valueOf(vehicle.getId()), vehicle.getVehicleName());
                }
            }

            @Override
            public void onFailure(String msg, Object... args) {
            }

            @Override
            public void onException(int reason, Exception e, Object... args) {
            }

            @Override
            public void onFinish(Object... args) {
            }
        });
    }

    /**
     * 取消正在进行的加载
     */
    public void cancel() {
        interactor.cancelRequest();
    }
}
