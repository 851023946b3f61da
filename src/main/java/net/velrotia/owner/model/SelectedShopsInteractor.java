/*
 * Fetches the shops that have been selected for one demand and hands the result to the model
 * callback; the only POST field is demandId. onSuccess passes a tags member, which this class does
 * not declare, along with either the data or the failure message. It routes a null response to
 * onException with code -1. onFailure and onFinish forward their own arguments without that tags
 * member.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.SelectedShopsVO;

/**车主查看被选中的店铺
 */
public class SelectedShopsInteractor extends AbsNetworkInteractor<SelectedShopsVO> {

    private static final String REQUEST_FLAG = SelectedShopsInteractor.class.getSimpleName();
    private String demandId;

    public SelectedShopsInteractor(String demandId){
        this.demandId = demandId;
    }

    @Override
    String getUrl() {
        return "https://api.carservice.example/owner/demand/member/view_shop_success.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        // The demand id is the sole POST field; a null id is still put into the map, as a null
        // value.
        params.put("demandId", demandId);
        return params;
    }

    @Override
    Class getClazz() {
        return SelectedShopsVO.class;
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
    public void onSuccess(SelectedShopsVO selectedShopsVO) {
        if(selectedShopsVO != null){
            if(selectedShopsVO.isSuccess()){
                modelCallback.onSuccess(selectedShopsVO.getData(), tags);
            } else {
                modelCallback.onFailure(selectedShopsVO.getMsg(), tags);
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("selectShopsVO为空"), tags);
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
