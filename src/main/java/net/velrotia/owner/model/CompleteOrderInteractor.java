/*
 * Marks a service order as complete. All five string values are carried in the request URL: the
 * order id in the path, and the operator, coins, payment platform and price in the query string.
 * The response is unwrapped into the inherited modelCallback as success data, a failure message or
 * an exception.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.CompleteOrderVO;

/**
 * Description: 订单完成接口
 */
public class CompleteOrderInteractor extends AbsNetworkInteractor<CompleteOrderVO> {

    /**
     * Every field is appended to the URL exactly as given, so each value must already be URL-safe;
     * a null field appears as the text "null".
     */
    private String orderId;
    private String ownerId;
    private String coins;
    private String payPlatform;
    private String price;

    //网络请求的TAG标志
    private static final String REQUEST_FLAG = CompleteOrderInteractor.class.getSimpleName();

    public CompleteOrderInteractor(String orderId, String ownerId, String coins, String payPlatform, String price) {
        super();
        this.orderId = orderId;
        this.ownerId = ownerId;
        this.coins = coins;
        this.payPlatform = payPlatform;
        this.price = price;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.autorepair.example")
                .append("/owner")
                .append("/serviceOrder/")
                .append(orderId)
                .append("/completeOrder.jhtml?")
                .append("operator=")
                .append(ownerId)
                .append("&coins=")
                .append(coins)
                .append("&payPlatform=")
                .append(payPlatform)
                .append("&price=")
                .append(price);
        return builder.toString();
    }

    @Override
    Class getClazz() {
        return CompleteOrderVO.class;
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
     * A null response becomes onException with code -1. An isSuccess response forwards getData,
     * and any other response forwards getMsg to onFailure.
     */
    @Override
    public void onSuccess(CompleteOrderVO completeOrderVO) {
        if (completeOrderVO != null) {
            if (completeOrderVO.isSuccess()) {
                modelCallback.onSuccess(completeOrderVO.getData());
            } else {
                modelCallback.onFailure(completeOrderVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("completeOrderVO为空"));
        }
    }

    /**
     * Request errors pass their code and exception through unchanged.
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
