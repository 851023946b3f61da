/*
 * Loads a service shop's images, using the shop id both in the URL path and in the posted
 * parameters. Because postParams returns a map, request and cacheRequest take the POST-built path.
 * The reply is passed to the stored ModelCallback as data, a server message, or an exception with
 * code -1 when null.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.AlbumVO;

/**
 * 相册数据接口.
 */
public class AlbumInteractor extends AbsNetworkInteractor<AlbumVO> {

    /**
     * Used only as the request flag returned by getRequestFlag.
     */
    private static final String TAG = AlbumInteractor.class.getSimpleName();

    private String serviceShopId;

    public AlbumInteractor(String serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

    @Override
    String getUrl() {
        // For shop "9" the path ends in /serviceShop/9/images.jhtml. A null id is concatenated as
        // the text "null".
        return "https://api.autoservice.example/owner/serviceShop/" + serviceShopId + "/images.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceShopId", serviceShopId);
        return params;
    }

    @Override
    Class getClazz() {
        return AlbumVO.class;
    }

    @Override
    Object getRequestFlag() {
        return TAG;
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }

    @Override
    public void onSuccess(AlbumVO vo) {
        // Success hands vo.getData() on, failure hands vo.getMsg() on, and a missing vo becomes an
        // exception.
        if (vo != null) {
            if (vo.isSuccess()) {
                modelCallback.onSuccess(vo.getData());
            } else {
                modelCallback.onFailure(vo.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("albumVO为空"));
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
