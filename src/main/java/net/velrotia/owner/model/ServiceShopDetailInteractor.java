/*
 * Loads details for one service shop; the shop id goes both into the URL path and into the POST
 * body, and the owner id is added only when one is known. The parsed ServiceShopDetailVO reaches
 * the model callback in one of three ways: onSuccess with its data, onFailure with the server
 * message, or onException with code -1 when nothing was parsed.
 */
package net.velrotia.owner.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.ServiceShopDetailVO;

/**服务商详情请求
 */
public class ServiceShopDetailInteractor extends AbsNetworkInteractor<ServiceShopDetailVO>{
    private static final String REQUEST_FLAG = ServiceShopDetailInteractor.class.getSimpleName();
    private String serviceShopId, ownerId;
    public ServiceShopDetailInteractor(String serviceShopId, String ownerId){
        this.serviceShopId = serviceShopId;
        this.ownerId = ownerId;
    }

    @Override
    String getUrl() {
        // For serviceShopId 15 the URL is .../owner/serviceShop/15.jhtml.
        return "https://api.carservice.example/owner" + "/serviceShop" + "/" + serviceShopId + ".jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceShopId", serviceShopId);
        // A null or empty owner id leaves out the ownerId key, so the request can be made without
        // an owner.
        if(!TextUtils.isEmpty(ownerId)){
            params.put("ownerId", ownerId);
        }
        return params;
    }

    @Override
    Class getClazz() {
        return ServiceShopDetailVO.class;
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
    public void onSuccess(ServiceShopDetailVO result) {
        if(result != null){
            if(result.isSuccess()){
                modelCallback.onSuccess(result.getData());
            } else {
                modelCallback.onFailure(result.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("serviceShopDetailVO为空"));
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
