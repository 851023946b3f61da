/*
 * Pays a service order. The order id forms part of the URL path and the owner id is sent as the
 * operator query parameter. The parsed PayOrderVO goes to modelCallback as data, a failure message
 * or an exception.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.PayOrderVO;

/**
 * Description: 订单付款
 */

public class PayOrderInteractor extends AbsNetworkInteractor<PayOrderVO> {
    private static final String REQUEST_FLAG = PayOrderInteractor.class.getSimpleName();

    private String orderId;
    private String ownerId; // 车主id

    public PayOrderInteractor(String orderId, String ownerId) {
        this.orderId = orderId;
        this.ownerId = ownerId;
    }

    @Override
    String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.owner-app.example")
                .append("/owner")
                .append("/serviceOrder/")
                .append(orderId)
                .append("/payOrder")
                .append(".jhtml?")

                .append("operator=")
                .append(ownerId); // 车主id

        return sb.toString();
    }

    @Override
    Class getClazz() {
        return PayOrderVO.class;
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
    public void onSuccess(PayOrderVO payOrderVO) {
        // A set success flag forwards getData, and an unset flag forwards the server message to
        // onFailure.
        if (payOrderVO != null) {
            if (payOrderVO.isSuccess()) {
                modelCallback.onSuccess(payOrderVO.getData());
            } else {

                modelCallback.onFailure(payOrderVO.getMsg());
            }
        } else {
            // A null parsed body becomes onException with reason -1.
            modelCallback.onException(-1, new NullPointerException("payOrderVO为空"));
        }
    }

    @Override
    public void onFailure(int status, Exception exception) {
        modelCallback.onException(status, exception);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }
}
