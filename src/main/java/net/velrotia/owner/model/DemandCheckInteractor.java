/*
 * Asks the server for a demand-related check for one owner. The owner id is sent as a POST field.
 * The response is unwrapped into the inherited modelCallback as data, a message or an exception.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.DemandCheckVO;

/**
 * Description: 检测接口
 */
public class DemandCheckInteractor extends AbsNetworkInteractor<DemandCheckVO> {

    /**
     * Sent as the "ownerId" POST value exactly as given.
     */
    private String mOwnerId;

    //网络请求的TAG标志
    private static final String REQUEST_FLAG = DemandCheckInteractor.class.getSimpleName();

    public DemandCheckInteractor(String ownerId) {
        super();
        mOwnerId = ownerId;
    }

    /**
     * Fixed endpoint; unlike the order calls, no id is placed in the path.
     */
    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.autorepair.example")
                .append("/owner")
                .append("/demand/check.jhtml");
        return builder.toString();
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ownerId", mOwnerId);
        return params;
    }

    @Override
    Class getClazz() {
        return DemandCheckVO.class;
    }

    @Override
    Object getRequestFlag() {
        return REQUEST_FLAG;
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }

    /**
     * A null response gives onException(-1, NullPointerException). A response whose isSuccess is
     * true forwards getData, and any other response forwards getMsg to onFailure.
     */
    @Override
    public void onSuccess(DemandCheckVO demandCheckVO) {
        if (demandCheckVO != null) {
            if (demandCheckVO.isSuccess()) {
                modelCallback.onSuccess(demandCheckVO.getData());
            } else {
                modelCallback.onFailure(demandCheckVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("demandCheckVO为空"));
        }
    }

    /**
     * Request errors keep their numeric code and exception.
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
