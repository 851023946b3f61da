/*
 * Searches service shops page by page, filtered by map position, keyword, category, sort order,
 * level, city and district. Every filter is optional: postParams adds a key only when its string
 * is neither null nor empty, while the page number is always sent. The parsed ServiceShopVO is
 * relayed to the model callback in one of three ways: the data on success, the server message on
 * failure, or onException with code -1 and a RuntimeException when the response is null.
 */
package net.velrotia.owner.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.ServiceShopVO;

/**服务商列表请求
 */
public class ServiceShopListInteractor extends AbsNetworkInteractor<ServiceShopVO>{
    /**
     * TAG also serves as the request flag; URL_PATH is joined to the owner base address in getUrl.
     */
    private static final String TAG = ServiceShopListInteractor.class.getSimpleName(),
        URL_PATH = "/serviceShop/list.jhtml";
    private String mapCoordinates, keyword, category, orderType, authLevel, mDistrictCode, cityCode;
    private int pageNo;

    /**
     * The argument order differs from the field order: pageNo comes fifth, followed by cityCode,
     * authLevel and mDistrictCode.
     */
    public ServiceShopListInteractor(String mapCoordinates, String keyword, String category, String orderType, int pageNo, String cityCode, String authLevel, String mDistrictCode){
        this.mapCoordinates = mapCoordinates;
        this.keyword = keyword;
        this.category = category;
        this.orderType = orderType;
        this.pageNo = pageNo;
        this.cityCode = cityCode;
        this.authLevel = authLevel;
        this.mDistrictCode = mDistrictCode;
    }

    @Override
    String getUrl() {
        return "https://api.carservice.example/owner" + URL_PATH;
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(mapCoordinates)) {
            params.put("mapCoordinates", mapCoordinates);
        }

        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }

        if (!TextUtils.isEmpty(category)) {
            params.put("category", category);
        }

        if (!TextUtils.isEmpty(orderType)) {
            params.put("orderType", orderType);
        }

        // pageNo is sent as a string on every call, so page 0 still goes out as the value "0".
        params.put("pageNo", String.valueOf(pageNo));

        if(!TextUtils.isEmpty(authLevel)){
            // authLevel goes out under the key insuranceLevel, and mDistrictCode, further down,
            // goes out under areaCode.
            params.put("insuranceLevel", authLevel);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            params.put("cityCode", cityCode);
        }
        if (!TextUtils.isEmpty(mDistrictCode)) {
            params.put("areaCode", mDistrictCode);
        }
        return params;
    }

    @Override
    Class getClazz() {
        return ServiceShopVO.class;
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
    public void onSuccess(ServiceShopVO result) {
        if(result != null){
            if(result.isSuccess()){
                modelCallback.onSuccess(result.getData());
            } else {
                modelCallback.onFailure(result.getMsg());
            }
        } else {
            modelCallback.onException(-1, new RuntimeException("服务器返回空数据"));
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
