/*
 * Asks the server to drop a service shop from an owner's favorites and reports the outcome through
 * the model callback. Tags supplied by the caller are stored at construction. They are attached to
 * every callback the class makes, including onFinish, so a listener can tell which request an
 * answer belongs to.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.AddRemoveFavoriteVO;

public class RemoveFavoriteInteractor extends AbsNetworkInteractor<AddRemoveFavoriteVO> {
    private static final String REQUEST_FLAG = RemoveFavoriteInteractor.class.getSimpleName();
    private String ownerId, serviceShopId;
    /**
     * Extra values handed back unchanged with each callback; this is an empty array when the
     * constructor gets no trailing arguments.
     */
    private Object[] tags;

    public RemoveFavoriteInteractor(String ownerId, String serviceShopId, Object... tags) {
        this.ownerId = ownerId;
        this.serviceShopId = serviceShopId;
        this.tags = tags;
    }

    @Override
    String getUrl() {
        return "https://api.carservice.example/owner/serviceShop/removeFavorite.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("ownerId", ownerId);
        params.put("serviceShopId", serviceShopId);
        return params;
    }

    @Override
    Class getClazz() {
        return AddRemoveFavoriteVO.class;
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
     * The response is split three ways: null gives onException with code -1, an unsuccessful
     * response gives onFailure with the message, and a successful one gives onSuccess with its
     * data.
     */
    @Override
    public void onSuccess(AddRemoveFavoriteVO addRemoveFavoriteVO) {
        if(addRemoveFavoriteVO != null){
            if(addRemoveFavoriteVO.isSuccess()){
                modelCallback.onSuccess(addRemoveFavoriteVO.getData(), tags);
            } else {
                modelCallback.onFailure(addRemoveFavoriteVO.getMsg(), tags);
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("removeFavorite为空"), tags);
        }
    }

    @Override
    public void onFailure(int errorCode, Exception ex) {
        modelCallback.onException(errorCode, ex, tags);
    }

    /**
     * The tags argument is not used; the finish callback receives the tags captured by the
     * constructor instead.
     */
    @Override
    public void onFinish(Object... tags) {
        modelCallback.onFinish(this.tags);
    }
}
