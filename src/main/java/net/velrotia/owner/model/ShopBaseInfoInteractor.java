/*
 * Fetches the base info of one service shop and reports the outcome through the inherited
 * modelCallback. The overridden getUrl, postParams, getClazz and getRequestFlag give the base
 * class the address, parameters, response class and flag for this request. The overridden events
 * pass each outcome to modelCallback.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.ShopBaseInfoVO;

public class ShopBaseInfoInteractor extends AbsNetworkInteractor<ShopBaseInfoVO> {


    private static final String REQUEST_FLAG = ShopBaseInfoInteractor.class.getSimpleName();

    /**
     * Used twice per request: in the path of the address and as the serviceShopId parameter.
     */
    private String shopId;

    public ShopBaseInfoInteractor(String shopId) {
        this.shopId = shopId;
    }

    @Override
    String getUrl() {
        // For shopId 17 the path ends in main/17.jhtml. A null shopId is concatenated as the text
        // null.
        return "https://api.carservice.example/owner/serviceShop/main/" + shopId + ".jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceShopId", shopId);
        return params;
    }

    @Override
    Class getClazz() {
        // Keep this in step with the generic type argument ShopBaseInfoVO if the response type
        // changes.
        return ShopBaseInfoVO.class;
    }

    @Override
    Object getRequestFlag() {
        // Every instance returns the same simple class name, so this flag cannot tell two
        // instances apart.
        return REQUEST_FLAG;
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }

    @Override
    public void onSuccess(ShopBaseInfoVO getCodeVO) {
        // A null getCodeVO goes to onException with code -1. A getCodeVO whose isSuccess is false
        // goes to onFailure with its message. Only a successful one passes its data to onSuccess.
        if (getCodeVO != null) {
            if (getCodeVO.isSuccess()) {
                modelCallback.onSuccess(getCodeVO.getData());
            } else {
                modelCallback.onFailure(getCodeVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("getCodeVO为空"));
        }
    }

    @Override
    public void onFailure(int statusCode, Exception error) {
        // Failures reported with a status code go to onException, which leaves onFailure for
        // messages carried inside a parsed VO.
        modelCallback.onException(statusCode, error);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }
}
