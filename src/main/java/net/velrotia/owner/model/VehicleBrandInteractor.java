/*
 * Loads the vehicle brand list from a fixed URL, with no parameters of its own, and passes the
 * result to the model callback. A null VehicleBrandVO becomes onException with code -1, an
 * unsuccessful one becomes onFailure with its message, and a successful one becomes onSuccess with
 * its data. Transport errors and the finish signal are forwarded unchanged.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.VehicleBrandVO;

public class VehicleBrandInteractor extends AbsNetworkInteractor<VehicleBrandVO> {
    private static final String REQUEST_FLAG = VehicleBrandInteractor.class.getSimpleName();

    @Override
    String getUrl() {
        return "https://api.carservice.example/owner/vehicle/makes.jhtml";
    }

    @Override
    Class getClazz() {
        return VehicleBrandVO.class;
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
    public void onSuccess(VehicleBrandVO vehicleBrandVO) {
        if(vehicleBrandVO != null){
            if(vehicleBrandVO.isSuccess()){
                modelCallback.onSuccess(vehicleBrandVO.getData());
            } else {
                modelCallback.onFailure(vehicleBrandVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("carBrandVO为空"));
        }
    }

    @Override
    public void onFailure(int errorCode, Exception ex) {
        modelCallback.onException(errorCode, ex);
    }

    @Override
    public void onFinish(Object... tags) {
        modelCallback.onFinish(tags);
    }
}
