/*
 * Cancels a service through the owner's order-cancel endpoint, using the order id in the path and
 * the owner id as the operator parameter. There is no postParams override, so the GET path is
 * used. The reply is unwrapped for the stored ModelCallback.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.CancelServiceVO;

/**
 * 取消服务.
 */
public class CancelServiceInteractor extends AbsNetworkInteractor<CancelServiceVO> {

    private static final String REQUEST_FLAG = CancelServiceInteractor.class.getSimpleName();

    private String orderId;
    private String ownerId;

    public CancelServiceInteractor(String orderId, String ownerId) {
        this.orderId = orderId;
        this.ownerId = ownerId;
    }

    @Override
    String getUrl() {
        // With orderId "42" and ownerId "7" the URL ends in
        // /serviceOrder/42/ownerCancelOrder.jhtml?operator=7.
        return "https://api.autoservice.example/owner/serviceOrder/" + orderId + "/ownerCancelOrder.jhtml?operator=" + ownerId;
    }

    @Override
    Class getClazz() {
        return CancelServiceVO.class;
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
    public void onSuccess(CancelServiceVO vo) {
        // Success forwards getData, failure forwards getMsg, and a null vo becomes onException
        // with -1.
        if (vo != null) {
            if (vo.isSuccess()) {
                modelCallback.onSuccess(vo.getData());
            } else {
                modelCallback.onFailure(vo.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("cancelServiceVO为空"));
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
