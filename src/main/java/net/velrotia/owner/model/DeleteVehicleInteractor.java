/*
 * Deletes one of the owner's vehicles by posting its id. Caller-supplied tags are stored in the
 * inherited tags field and echoed back with every response outcome, so one callback can tell
 * several delete requests apart.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.DeleteCarVO;

/**
 * Description: 删除车辆
 */
public class DeleteVehicleInteractor extends AbsNetworkInteractor<DeleteCarVO> {

    //网络请求的TAG标志
    private static final String TAG = DeleteVehicleInteractor.class.getSimpleName();
    /**
     * Posted under the key "ownerVehicleId".
     */
    private String carId;

    /**
     * The varargs tags replace the inherited tags field. If none are given, tags is an empty
     * array, not null.
     */
    public DeleteVehicleInteractor(String carId, Object... tags) {
        super();
        this.carId = carId;
        this.tags = tags;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.autorepair.example")
                .append("/owner/vehicle/delete.jhtml");
        return builder.toString();
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ownerVehicleId", carId);
        return params;
    }

    @Override
    Class getClazz() {
        return DeleteCarVO.class;
    }

    /**
     * The flag is the class's simple name, the same value the other interactors build from their
     * own class.
     */
    @Override
    Object getRequestFlag() {
        return TAG;
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }

    /**
     * All three outcomes append tags: getData on success, getMsg on failure, and onException with
     * code -1 when the response is null.
     */
    @Override
    public void onSuccess(DeleteCarVO carManagerVO) {
        if (carManagerVO != null) {
            if (carManagerVO.isSuccess()) {
                modelCallback.onSuccess(carManagerVO.getData(), tags);
            } else {
                modelCallback.onFailure(carManagerVO.getMsg(), tags);
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("carManagerVO为空"), tags);
        }
    }

    /**
     * This path carries only the code and the error, without the tags.
     */
    @Override
    public void onFailure(int code, Exception error) {
        modelCallback.onException(code, error);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }
}
