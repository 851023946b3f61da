/*
 * Retrieves the shops that have submitted a quote for one demand. The demand id is posted to a
 * fixed endpoint. The reply is unwrapped into the inherited modelCallback as data, a failure
 * message or an exception.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.GetOfferedShopsListVO;

/**
 * Description: 获取需求的报价店铺列表
 */
public class GetOfferedShopsListInteractor extends AbsNetworkInteractor<GetOfferedShopsListVO> {

    /**
     * Posted as "demandId" exactly as given to the constructor.
     */
    private String demandId;

    //网络请求的TAG标志
    private static final String REQUEST_FLAG = GetOfferedShopsListInteractor.class.getSimpleName();

    public GetOfferedShopsListInteractor(String id) {
        super();
        demandId = id;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.autorepair.example")
                .append("/owner")
                .append("/demand/member/list.jhtml");
        return builder.toString();
    }

    /**
     * The only parameter is the demand id; paging is not part of this request.
     */
    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("demandId", demandId);
        return params;
    }


    @Override
    Class getClazz() {
        return GetOfferedShopsListVO.class;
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
     * A null response gives onException with code -1. A successful response forwards getData, and
     * an unsuccessful one forwards getMsg to onFailure.
     */
    @Override
    public void onSuccess(GetOfferedShopsListVO getOfferedShopsListVO) {
        if (getOfferedShopsListVO != null) {
            if (getOfferedShopsListVO.isSuccess()) {
                modelCallback.onSuccess(getOfferedShopsListVO.getData());
            } else {
                modelCallback.onFailure(getOfferedShopsListVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("getOfferedShopsListVO为空"));
        }
    }

    /**
     * Request errors keep their code and exception.
     */
    @Override
    public void onFailure(int code, Exception error) {
        modelCallback.onException(code, error);
    }

    /**
     * The callback's onFinish is called with no arguments, so any args received here are not
     * forwarded.
     */
    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish();
    }
}
