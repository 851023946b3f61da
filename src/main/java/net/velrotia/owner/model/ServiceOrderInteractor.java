/*
 * Requests one page of service orders for a given vehicle id, encoding both inputs in the URL
 * rather than in a POST body. The response goes to the model callback through a three-way split:
 * null goes to onException with code -1, failure goes to onFailure with the message, and success
 * goes to onSuccess with the data.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.ServiceOrderVO;

public class ServiceOrderInteractor extends AbsNetworkInteractor<ServiceOrderVO> {
    private static final String REQUEST_FALG = ServiceOrderInteractor.class.getSimpleName();
    private int pageNum;
    private String carId;

    public ServiceOrderInteractor(int pageNum, String carId){
        this.pageNum = pageNum;
        this.carId = carId;
    }

    @Override
    String getUrl() {
        StringBuilder url = new StringBuilder();
        // carId becomes a path segment and pageNum becomes the pageNo query value: carId abc and
        // pageNum 2 give .../owner/serviceOrder/abc/serviceOrders.jhtml?pageNo=2.
        url.append("https://api.carservice.example/owner").append("/serviceOrder/").append(carId).append("/serviceOrders.jhtml")
                .append("?").append("pageNo").append("=").append(pageNum);
        return url.toString();
    }

    @Override
    Class getClazz() {
        return ServiceOrderVO.class;
    }

    @Override
    Object getRequestFlag() {
        return REQUEST_FALG;
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }

    @Override
    public void onSuccess(ServiceOrderVO serviceOrderVO) {
        if(serviceOrderVO != null){
            if(serviceOrderVO.isSuccess()){
                modelCallback.onSuccess(serviceOrderVO.getData());
            } else {
                modelCallback.onFailure(serviceOrderVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("serviceOrderVO为空"));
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
