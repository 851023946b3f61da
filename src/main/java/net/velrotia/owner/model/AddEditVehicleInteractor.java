/*
 * Saves one vehicle for an owner by posting the vehicle's fields and the owner id, then passes the
 * server's answer to the stored ModelCallback. postParams builds the body from the Vehicle given
 * at construction. onSuccess separates the reply into data, a server failure message, or an
 * exception when no reply object arrives.
 */
package net.velrotia.owner.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.model.vo.AddEditVehicleVO;

/**
 * 添加/编辑车辆服务.
 */
public class AddEditVehicleInteractor extends AbsNetworkInteractor<AddEditVehicleVO> {

    private static final String REQUEST_FLAG = AddEditVehicleInteractor.class.getSimpleName();

    private Vehicle vehicle;
    private String ownerId;

    public AddEditVehicleInteractor(String ownerId, Vehicle vehicle) {
        this.ownerId = ownerId;
        this.vehicle = vehicle;
    }

    @Override
    String getUrl() {
        return "https://api.autoservice.example/owner/vehicle/save.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        // The id is sent only when positive. A vehicle with id 0 is posted without it, while id 12
        // is sent as "12".
        if (vehicle.getId() > 0) {
            params.put("id", String.valueOf(vehicle.getId()));
        }
        params.put("ownerId", ownerId);
        // Numeric values are converted to strings before they go into the map.
        params.put("vehicleId", String.valueOf(vehicle.getVehicleId()));
        params.put("vehicleNumber", vehicle.getVehicleNumber());
        params.put("vehicleNumberPrefix", vehicle.getVehicleNumberPrefix());
        // Optional fields are added only when TextUtils.isEmpty is false, so null and "" are both
        // left out rather than sent as empty values.
        if (!TextUtils.isEmpty(vehicle.getBuyDate())) {
            params.put("buyDate", vehicle.getBuyDate());
        }
        if (!TextUtils.isEmpty(vehicle.getEngineNumber())) {
            params.put("engineNumber", vehicle.getEngineNumber());
        }
        if (!TextUtils.isEmpty(vehicle.getVin())) {
            // The key is upper-case "VIN", unlike the camel-case keys around it.
            params.put("VIN", vehicle.getVin());
        }
        if (!TextUtils.isEmpty(vehicle.getVehicleMileage())) {
            params.put("vehicleMileage", vehicle.getVehicleMileage());
        }
        return params;
    }

    @Override
    Class getClazz() {
        return AddEditVehicleVO.class;
    }

    @Override
    Object getRequestFlag() {
        return REQUEST_FLAG;
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }

    @Override
    public void onSuccess(AddEditVehicleVO vo) {
        // A null vo becomes onException with code -1. A vo whose isSuccess is false goes to
        // onFailure with its message instead.
        if (vo != null) {
            if (vo.isSuccess()) {
                modelCallback.onSuccess(vo.getData());
            } else {
                modelCallback.onFailure(vo.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("addEditCarVO为空"));
        }
    }

    @Override
    public void onFailure(int errorNo, Exception e) {
        // Transport errors keep their own error number, separate from the -1 used for a null
        // reply.
        modelCallback.onException(errorNo, e);
    }

    @Override
    public void onFinish(Object... params) {
        modelCallback.onFinish(params);
    }
}
