/*
 * Records the chosen payment type for a service order. All inputs travel in the URL: the order id
 * is a path segment, and the owner id and payment type are the query parameters operator and
 * payType, so no postParams override is given here. A null SelectPayTypeOrderVO leads to
 * onException with code -1, an unsuccessful one to onFailure with the message, and any other to
 * onSuccess with its data.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.SelectPayTypeOrderVO;

public class SelectPayTypeOrderInteractor extends AbsNetworkInteractor<SelectPayTypeOrderVO> {
    private static final String REQUEST_FLAG = SelectPayTypeOrderInteractor.class.getSimpleName();
    private String orderId,ownerId,payType;

    public SelectPayTypeOrderInteractor(String orderId,String ownerId,String payType){
        this.orderId = orderId;
        this.ownerId = ownerId;
        this.payType = payType;
    }

    @Override
    String getUrl() {
        StringBuilder url = new StringBuilder();
        // Values are appended exactly as given; for orderId 42, ownerId 7 and payType 1 the result
        // is .../owner/serviceOrder/42/selectPayTypeOrder.jhtml?operator=7&payType=1.
        url.append("https://api.carservice.example/owner").append("/serviceOrder/")
                .append(orderId).append("/selectPayTypeOrder.jhtml").append("?").append("operator")
                .append("=").append(ownerId).append("&").append("payType").append("=")
                .append(payType);
        return url.toString();
    }

    @Override
    Class getClazz() {
        return SelectPayTypeOrderVO.class;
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
    public void onSuccess(SelectPayTypeOrderVO selectPayTypeOrderVO) {
        if(selectPayTypeOrderVO != null){
            if(selectPayTypeOrderVO.isSuccess()){
                modelCallback.onSuccess(selectPayTypeOrderVO.getData());
            } else {
                modelCallback.onFailure(selectPayTypeOrderVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("selectPayTypeOrderVO为空"));
        }
    }

    @Override
    public void onFailure(int errorCode, Exception ex) {
        modelCallback.onException(errorCode, ex);
    }

    @Override
    public void onFinish(Object... tags) {
        modelCallback.onFinish(tags);
    }
}
