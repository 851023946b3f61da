/*
 * Fetches shop information for one service shop id. The id appears both as a path segment of the
 * URL and as the single POST field serviceShopId. The parsed ShopDetailVO is handed to the model
 * callback in one of three ways: the data on success, the server message on failure, or
 * onException with code -1 when the response is null.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.ShopDetailVO;

public class ShopDetailInteractor extends AbsNetworkInteractor<ShopDetailVO> {
    private static final String TAG = ShopDetailInteractor.class.getSimpleName();
    private String serviceShopId;
    public ShopDetailInteractor(String serviceShopId){
        this.serviceShopId = serviceShopId;
    }

    @Override
    String getUrl() {
        // For serviceShopId 15 the URL is .../owner/serviceShop/15/shopInfo.jhtml; a null id would
        // appear in the URL as the text null.
        return "https://api.carservice.example/owner" + "/serviceShop" + "/" + serviceShopId + "/shopInfo.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceShopId", serviceShopId);
        return params;
    }

    @Override
    Class getClazz() {
        return ShopDetailVO.class;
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
    public void onSuccess(ShopDetailVO shopDetailVO) {
        if(shopDetailVO != null){
            if(shopDetailVO.isSuccess()){
                modelCallback.onSuccess(shopDetailVO.getData());
            } else {
                modelCallback.onFailure(shopDetailVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("shopDetailVO为空"));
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
