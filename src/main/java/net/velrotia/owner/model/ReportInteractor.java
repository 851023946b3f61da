/*
 * Sends an owner's feedback text, together with a QQ contact number, to the server and forwards
 * the result to the model callback. postParams maps the three constructor values one to one.
 * onSuccess routes a null response to onException with code -1, a failed one to onFailure with its
 * message, and a successful one to onSuccess with its data.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.ReportVO;

public class ReportInteractor extends AbsNetworkInteractor<ReportVO> {
    private static final String REQUEST_FLAG = ReportInteractor.class.getSimpleName();
    private String content, qq, ownerId;

    public ReportInteractor(String ownerId, String content, String qq) {
        this.ownerId = ownerId;
        this.content = content;
        this.qq = qq;
    }

    @Override
    String getUrl() {
        return "https://api.carservice.example/owner/ownerResponse/save.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("ownerId", ownerId);
        params.put("content", content);
        // The field qq is sent under the key qqCode; null values are still put, since HashMap
        // accepts them.
        params.put("qqCode", qq);
        return params;
    }

    @Override
    Class getClazz() {
        return ReportVO.class;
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
    public void onSuccess(ReportVO reportVO) {
        if(reportVO != null){
            if(reportVO.isSuccess()){
                modelCallback.onSuccess(reportVO.getData());
            } else {
                modelCallback.onFailure(reportVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("reportVO空"));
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
