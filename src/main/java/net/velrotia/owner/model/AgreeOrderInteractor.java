/*
 * Agrees to a service order without a request body: the order id goes into the path and the owner
 * id into the operator query parameter. Since postParams is not overridden, request and
 * cacheRequest take the GET path. Replies reach the stored ModelCallback as data, a server
 * message, or an exception with code -1.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.AgreeOrderVO;

/**
 * 同意订单.
 */
public class AgreeOrderInteractor extends AbsNetworkInteractor<AgreeOrderVO> {

    private static final String REQUEST_FLAG = AgreeOrderInteractor.class.getSimpleName();

    private String orderId;
    private String ownerId;

    public AgreeOrderInteractor(String orderId, String ownerId) {
        this.orderId = orderId;
        this.ownerId = ownerId;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        // For orderId "42" and ownerId "7" this yields
        // .../owner/serviceOrder/42/agreeOrder.jhtml?operator=7. Both ids are appended as is, with
        // no encoding.
        builder.append("https://api.autoservice.example/owner")
                .append("/serviceOrder/").append(orderId).append("/agreeOrder.jhtml?")
                .append("operator=").append(ownerId);
        return builder.toString();
    }

    @Override
    Class getClazz() {
        return AgreeOrderVO.class;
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
    public void onSuccess(AgreeOrderVO vo) {
        // A null reply goes to onException with -1, and an unsuccessful one goes to onFailure with
        // the server's message.
        if (vo != null) {
            if (vo.isSuccess()) {
                modelCallback.onSuccess(vo.getData());
            } else {
                modelCallback.onFailure(vo.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("agreeOrderVO为空"));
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
