/*
 * Fetches the service categories of a shop, with the shop id placed in the URL path. No postParams
 * override exists, so request and cacheRequest use the GET path. The reply is unwrapped for the
 * stored ModelCallback into data, a server message, or an exception with code -1.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.BusinessScopeVO;

/**
 * 经营范围(服务分类)数据接口.
 */
public class BusinessScopeInteractor extends AbsNetworkInteractor<BusinessScopeVO> {

    private static final String REQUEST_FLAG = BusinessScopeInteractor.class.getSimpleName();

    private String serviceShopId;

    public BusinessScopeInteractor(String serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        // For shop "9" the result ends in /serviceShop/9/categories.jhtml. A null id becomes the
        // text "null".
        builder.append("https://api.autoservice.example/owner")
                .append("/serviceShop/").append(serviceShopId).append("/categories.jhtml");
        return builder.toString();
    }

    @Override
    Class getClazz() {
        return BusinessScopeVO.class;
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
    public void onSuccess(BusinessScopeVO vo) {
        // Success passes getData, failure passes getMsg, and a null vo is turned into a
        // NullPointerException.
        if (vo != null) {
            if (vo.isSuccess()) {
                modelCallback.onSuccess(vo.getData());
            } else {
                modelCallback.onFailure(vo.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("businessScopeVO为空"));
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
