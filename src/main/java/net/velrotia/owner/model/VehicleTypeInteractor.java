/*
 * Loads vehicle models for a make id. The constructor keeps the id, and postParams sends it as
 * makeId to the models endpoint. The parsed VehicleTypeVO is mapped onto modelCallback: its data
 * on success, its message on a server-side failure, and an exception when the body is null or the
 * call fails.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.VehicleTypeVO;

/**
 * 车型
 */
public class VehicleTypeInteractor extends AbsNetworkInteractor<VehicleTypeVO> {

    /**
     * Evaluates to "VehicleTypeInteractor", so all instances report the same request flag.
     */
    private static final String REQUEST_FLAG = VehicleTypeInteractor.class.getSimpleName();

    private String makeId;

    public VehicleTypeInteractor(String makeId) {
        this.makeId = makeId;
    }

    @Override
    String getUrl() {
        return "https://api.carowner.example/owner/vehicle/models.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("makeId", makeId);
        return postParams;
    }

    @Override
    Class getClazz() {
        return VehicleTypeVO.class;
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
    public void onSuccess(VehicleTypeVO vehicleTypeVO) {
        // The null check comes first so that isSuccess is never called on a missing body. A null
        // body yields onException with -1.
        if (vehicleTypeVO != null) {
            if (vehicleTypeVO.isSuccess()) {
                modelCallback.onSuccess(vehicleTypeVO.getData());
            } else {
                modelCallback.onFailure(vehicleTypeVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("carTypeVO为空"));
        }
    }

    @Override
    public void onFailure(int errorNo, Exception error) {
        // Network errors keep their own errorNo and are routed to onException, separate from the
        // server's failure message.
        modelCallback.onException(errorNo, error);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }

}
