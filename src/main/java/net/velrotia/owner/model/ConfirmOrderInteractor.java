/*
 * Confirms a service order on behalf of an owner. The order id goes into the URL path and the
 * owner id into an "operator" query parameter. The response is unwrapped into the inherited
 * modelCallback.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.ConfirmOrderVO;

/**
 * Description: 订单确认接口
 */
public class ConfirmOrderInteractor extends AbsNetworkInteractor<ConfirmOrderVO> {

    private String orderId;
    private String ownerId;

    //网络请求的TAG标志
    private static final String REQUEST_FLAG = ConfirmOrderInteractor.class.getSimpleName();

    public ConfirmOrderInteractor(String orderId, String ownerId) {
        super();
        this.orderId = orderId;
        this.ownerId = ownerId;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.autorepair.example")
                .append("/owner")
                .append("/serviceOrder/")
                .append(orderId)
                .append("/confirmOrder.jhtml?")
                .append("operator=")
                .append(ownerId);
        return builder.toString();
    }

    @Override
    Class getClazz() {
        return ConfirmOrderVO.class;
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
     * A null response is reported as onException(-1, NullPointerException). Otherwise isSuccess
     * decides between forwarding getData to onSuccess and forwarding getMsg to onFailure.
     */
    @Override
    public void onSuccess(ConfirmOrderVO confirmOrderVO) {
        if (confirmOrderVO != null) {
            if (confirmOrderVO.isSuccess()) {
                modelCallback.onSuccess(confirmOrderVO.getData());
            } else {
                modelCallback.onFailure(confirmOrderVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("confirmOrderVO为空"));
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
