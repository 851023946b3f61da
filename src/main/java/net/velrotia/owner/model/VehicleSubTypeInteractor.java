/*
 * Loads sub-models for one model id. The constructor stores the id, and postParams sends it under
 * the key modelId to the submodels endpoint. The parsed VehicleSubTypeVO is relayed to
 * modelCallback with the same rules used for the other vehicle lookups.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.VehicleSubTypeVO;

/**
 * 子车型
 */
public class VehicleSubTypeInteractor extends AbsNetworkInteractor<VehicleSubTypeVO> {

    /**
     * Holds "VehicleSubTypeInteractor", one flag value per class rather than per instance.
     */
    private static final String REQUEST_FLAG = VehicleSubTypeInteractor.class.getSimpleName();

    /**
     * The id is stored unchanged and read only when postParams builds the body.
     */
    private String modelId;

    public VehicleSubTypeInteractor(String modelId) {
        this.modelId = modelId;
    }

    @Override
    String getUrl() {
        return "https://api.carowner.example/owner/vehicle/submodels.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("modelId", modelId);
        return postParams;
    }

    @Override
    Class getClazz() {
        return VehicleSubTypeVO.class;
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
    public void onSuccess(VehicleSubTypeVO vehicleSubTypeVO) {
        // Null means nothing was parsed and is reported as an exception with code -1. An
        // unsuccessful body sends its message to onFailure, and a successful one forwards only its
        // data.
        if (vehicleSubTypeVO != null) {
            if (vehicleSubTypeVO.isSuccess()) {
                modelCallback.onSuccess(vehicleSubTypeVO.getData());
            } else {
                modelCallback.onFailure(vehicleSubTypeVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("carModelVO为空"));
        }
    }

    @Override
    public void onFailure(int errorNo, Exception error) {
        // An error with no parsed body is passed on as an exception together with its error
        // number.
        modelCallback.onException(errorNo, error);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }

}
