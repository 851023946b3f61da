/*
 * Cancels a service order on the owner's side. The order id is placed in the path and the owner id
 * in the operator query parameter. Without a postParams override, request and cacheRequest take
 * the GET path. The reply is relayed to the stored ModelCallback as data, a server message, or an
 * exception.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.CancelOrderVO;

/**
 * 取消订单.
 */
public class CancelOrderInteractor extends AbsNetworkInteractor<CancelOrderVO> {

    private static final String REQUEST_FLAG = CancelOrderInteractor.class.getSimpleName();

    private String orderId;
    private String ownerId;

    public CancelOrderInteractor(String orderId, String ownerId) {
        this.orderId = orderId;
        this.ownerId = ownerId;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        // For orderId "42" and ownerId "7" this builds
        // .../serviceOrder/42/ownerCancelOrder.jhtml?operator=7.
        builder.append("https://api.autoservice.example/owner")
                .append("/serviceOrder/").append(orderId).append("/ownerCancelOrder.jhtml?")
                .append("operator=").append(ownerId);
        return builder.toString();
    }

    @Override
    Class getClazz() {
        return CancelOrderVO.class;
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
    public void onSuccess(CancelOrderVO vo) {
        // A null vo is reported as onException with -1 rather than as a failure message.
        if (vo != null) {
            if (vo.isSuccess()) {
                modelCallback.onSuccess(vo.getData());
            } else {
                modelCallback.onFailure(vo.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("cancelOrderVO为空"));
        }
    }

    @Override
    public void onFailure(int errorNo, Exception e) {
        modelCallback.onException(errorNo, e);
    }

    @Override
    public void onFinish(Object... params) {
        modelCallback.onFinish(params);
    }
}
