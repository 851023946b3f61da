/*
 * Fetches the inspection fee for a service order. The order id is placed in the URL path and no
 * parameters are added. The response is unwrapped into the inherited modelCallback as data, a
 * message or an exception.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.GetCheckFeeVO;

/**
 * Description: 获取检测费接口
 */
public class GetCheckFeeInteractor extends AbsNetworkInteractor<GetCheckFeeVO> {

    private String orderId;

    //网络请求的TAG标志
    private static final String REQUEST_FLAG = GetCheckFeeInteractor.class.getSimpleName();

    public GetCheckFeeInteractor(String orderId) {
        super();
        this.orderId = orderId;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.autorepair.example")
                .append("/owner")
                .append("/serviceOrder/")
                .append(orderId)
                .append("/getCheckFee.jhtml");
        return builder.toString();
    }

    @Override
    Class getClazz() {
        return GetCheckFeeVO.class;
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
     * A null response is reported as onException with code -1. A response whose isSuccess is true
     * forwards getData to onSuccess, and any other response forwards getMsg to onFailure.
     */
    @Override
    public void onSuccess(GetCheckFeeVO getCheckFeeVO) {
        if (getCheckFeeVO != null) {
            if (getCheckFeeVO.isSuccess()) {
                modelCallback.onSuccess(getCheckFeeVO.getData());
            } else {
                modelCallback.onFailure(getCheckFeeVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("getCheckFeeVO为空"));
        }
    }

    /**
     * Transport errors keep their code and exception.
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
