/*
 * Asks the repair shop to stop service by locking an order. The order id is placed in the path and
 * the owner id in the operator query parameter. No postParams override exists, so request and
 * cacheRequest send it on the GET path. The reply is relayed to the stored ModelCallback.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.ApplyForStopServiceVO;

/**
 * 向维修商请求停止服务(锁定订单).
 */
public class ApplyForStopServiceInteractor extends AbsNetworkInteractor<ApplyForStopServiceVO> {

    private static final String REQUEST_FLAG = ApplyForStopServiceInteractor.class.getSimpleName();

    private String orderId;
    private String ownerId;

    public ApplyForStopServiceInteractor(String orderId, String ownerId) {
        this.orderId = orderId;
        this.ownerId = ownerId;
    }

    @Override
    String getUrl() {
        // With orderId "42" and ownerId "7" the URL ends in
        // /serviceOrder/42/ownerLockOrder.jhtml?operator=7.
        return "https://api.autoservice.example/owner/serviceOrder/" + orderId + "/ownerLockOrder.jhtml?operator=" + ownerId;
    }

    @Override
    Class getClazz() {
        return ApplyForStopServiceVO.class;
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
    public void onSuccess(ApplyForStopServiceVO vo) {
        // A null reply becomes onException with -1, and an unsuccessful one goes to onFailure with
        // the server message.
        if (vo != null) {
            if (vo.isSuccess()) {
                modelCallback.onSuccess(vo.getData());
            } else {
                modelCallback.onFailure(vo.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("lockOrderVO为空"));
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
