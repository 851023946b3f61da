/*
 * Fetches the vehicle list for one owner. The owner id fixed in the constructor becomes the single
 * entry of the post body, and the overrides supply the endpoint, the VehicleManagerVO response
 * class and a request flag. The callbacks relay the request lifecycle to modelCallback, and a
 * parsed response takes one of three paths there.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.VehicleManagerVO;

/**
 * 车型管理
 */
public class VehicleManagerInteractor extends AbsNetworkInteractor<VehicleManagerVO> {

    /**
     * The simple class name, "VehicleManagerInteractor", is shared by every instance and returned
     * from getRequestFlag.
     */
    private static final String REQUEST_FLAG = VehicleManagerInteractor.class.getSimpleName();

    private String ownerId;

    public VehicleManagerInteractor(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    String getUrl() {
        return "https://api.carowner.example/owner/vehicle/list.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("ownerId" , ownerId);
        return postParams;
    }

    @Override
    Class getClazz() {
        return VehicleManagerVO.class;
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
    public void onSuccess(VehicleManagerVO vehicleManagerVO) {
        // A null response becomes onException with code -1. A false isSuccess passes getMsg to
        // onFailure. Otherwise only getData reaches onSuccess.
        if (vehicleManagerVO != null) {
            if (vehicleManagerVO.isSuccess()) {
                modelCallback.onSuccess(vehicleManagerVO.getData());
            } else {
                modelCallback.onFailure(vehicleManagerVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("carManagerVO为空"));
        }
    }

    @Override
    public void onFailure(int errorNo, Exception error) {
        // A transport-level failure goes to onException with its own code, never to onFailure,
        // which carries only server messages.
        modelCallback.onException(errorNo, error);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }

}
