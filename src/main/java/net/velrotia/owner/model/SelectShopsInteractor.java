/*
 * Confirms the service shop an owner picks for a demand and reports back through the model
 * callback. The demand, owner and shop ids become the POST fields demandId, ownerId and
 * serviceShopId. An optional tag, set through setTag, is passed with every callback so the caller
 * can match each answer to its request.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.SelectShopsVO;

/**车主选择店铺的接口
 */
public class SelectShopsInteractor extends AbsNetworkInteractor<SelectShopsVO> {
    private static final String REQUEST_FLAG = SelectShopsInteractor.class.getSimpleName();
    private String ownerId, demandId, shopsId;
    /**
     * Single value attached to each callback; it stays null unless setTag is called, and listeners
     * then receive null.
     */
    private Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public SelectShopsInteractor(String ownerId, String demandId, String shopsId){
        this.ownerId = ownerId;
        this.demandId = demandId;
        this.shopsId = shopsId;
    }

    @Override
    String getUrl() {
        return "https://api.carservice.example/owner/demand/confirm.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("demandId", demandId);
        params.put("ownerId", ownerId);
        // The constructor's shopsId is sent under the name serviceShopId.
        params.put("serviceShopId", shopsId);
        return params;
    }

    @Override
    Class getClazz() {
        return SelectShopsVO.class;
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
    public void onSuccess(SelectShopsVO selectShopsVO) {
        if(selectShopsVO != null){
            if(selectShopsVO.isSuccess()){
                modelCallback.onSuccess(selectShopsVO.getData(), tag);
            } else {
                modelCallback.onFailure(selectShopsVO.getMsg(), tag);
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("selectShopsVO为空"), tag);
        }

    }

    @Override
    public void onFailure(int errorCode, Exception ex) {
        modelCallback.onException(errorCode, ex, tag);
    }

    /**
     * Ignores the tags argument and reports the stored tag instead, like the other callbacks of
     * this class.
     */
    @Override
    public void onFinish(Object... tags) {
        modelCallback.onFinish(tag);
    }
}
