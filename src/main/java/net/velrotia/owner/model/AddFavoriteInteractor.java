/*
 * Adds a service shop to an owner's favorites by posting the owner and shop ids, then relays the
 * reply to the stored ModelCallback. Because postParams returns a map, request and cacheRequest
 * take the POST-built path. onSuccess hands on the data when the reply succeeds, the server
 * message when it does not, and a NullPointerException with code -1 when the reply object is null.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.AddRemoveFavoriteVO;

/**
 * 收藏维修店服务.
 */
public class AddFavoriteInteractor extends AbsNetworkInteractor<AddRemoveFavoriteVO> {

    private static final String REQUEST_FLAG = AddFavoriteInteractor.class.getSimpleName();

    private String ownerId;
    private String serviceShopId;

    public AddFavoriteInteractor(String ownerId, String serviceShopId) {
        this.ownerId = ownerId;
        this.serviceShopId = serviceShopId;
    }

    @Override
    String getUrl() {
        return "https://api.autoservice.example/owner/serviceShop/addFavorite.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        // A new map is built on each call, and both ids are put as given, including null, which
        // HashMap accepts.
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

    @Override
    public void onSuccess(AddRemoveFavoriteVO vo) {
        if (vo != null) {
            if (vo.isSuccess()) {
                modelCallback.onSuccess(vo.getData());
            } else {
                modelCallback.onFailure(vo.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("addFavoriteVO为空"));
        }
    }

    @Override
    public void onFailure(int errorNo, Exception e) {
        // The error number and exception are forwarded unchanged.
        modelCallback.onException(errorNo, e);
    }

    @Override
    public void onFinish(Object... params) {
        modelCallback.onFinish(params);
    }
}
