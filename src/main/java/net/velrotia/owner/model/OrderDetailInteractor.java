/*
 * Fetches one service order. The order id from the constructor goes into the URL path, and the
 * parsed OrderDetailVO goes to modelCallback as data, a failure message or an exception.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.OrderDetailVO;

public class OrderDetailInteractor extends AbsNetworkInteractor<OrderDetailVO> {
    private static final String REQUEST_FLAG = OrderDetailInteractor.class.getSimpleName();

    private String orderId;

    public OrderDetailInteractor(String orderId) {
        this.orderId = orderId;
    }

    @Override
    String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.owner-app.example")
                .append("/owner")
                .append("/serviceOrder/")
                .append(orderId)
                .append(".jhtml");

        return sb.toString();
    }

    @Override
    Class getClazz() {
        return OrderDetailVO.class;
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
    public void onSuccess(OrderDetailVO orderDetailVO) {
        // There are three outcomes: a set success flag passes getData on, an unset flag passes the
        // server message to onFailure, and a null object becomes onException with reason -1.
        if (orderDetailVO != null) {
            if (orderDetailVO.isSuccess()) {
                modelCallback.onSuccess(orderDetailVO.getData());
            } else {

                modelCallback.onFailure(orderDetailVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("orderDetailVO为空"));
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
