/*
 * Loads the list of service categories from a fixed URL; it takes no parameters and does not
 * override postParams. The parsed ServiceCategoryVO is relayed to the model callback: null gives
 * onException with code -1, an unsuccessful response gives onFailure with the server message, and
 * a successful one gives onSuccess with its data. Network errors and the finish signal pass
 * straight through.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.ServiceCategoryVO;

/**服务品类的Interactor
 */
public class ServiceCategoryInteractor extends AbsNetworkInteractor<ServiceCategoryVO> {
    private static final String REQUEST_FLAG =ServiceCategoryInteractor.class.getSimpleName();

    @Override
    String getUrl() {
        return "https://api.carservice.example/owner/serviceCategory/list.jhtml";
    }

    @Override
    Class getClazz() {
        return ServiceCategoryVO.class;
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
    public void onSuccess(ServiceCategoryVO serviceCategoryVO) {
        if(serviceCategoryVO != null){
            if(serviceCategoryVO.isSuccess()){
                modelCallback.onSuccess(serviceCategoryVO.getData());
            } else {
                modelCallback.onFailure(serviceCategoryVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("serviceCategoryVO为空"));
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
