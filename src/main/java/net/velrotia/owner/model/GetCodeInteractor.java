/*
 * Requests a verification code for a phone number. The number is posted to a fixed endpoint. The
 * server's answer is unwrapped into the inherited modelCallback as success data, a failure message
 * or an exception.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.GetCodeVO;

/**
 * Description: 获取验证码接口
 */
public class GetCodeInteractor extends AbsNetworkInteractor<GetCodeVO> {

    /**
     * Posted unchanged under "mobileNo"; no format check is done here.
     */
    private String phoneNum;

    //网络请求的TAG标志
    private static final String REQUEST_FLAG = GetCodeInteractor.class.getSimpleName();


    public GetCodeInteractor(String phoneNum) {
        super();
        this.phoneNum = phoneNum;
    }

    /**
     * Fixed URL with no path or query values.
     */
    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.autorepair.example")
                .append("/owner/requestCode.jhtml");
        return builder.toString();
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobileNo", phoneNum);
        return params;
    }

    @Override
    Class getClazz() {
        return GetCodeVO.class;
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
     * A null response triggers onException(-1, NullPointerException). A response whose isSuccess
     * is true sends getData to onSuccess, and any other response sends getMsg to onFailure.
     */
    @Override
    public void onSuccess(GetCodeVO getCodeVO) {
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

    /**
     * Request errors pass through to onException with their code.
     */
    @Override
    public void onFailure(int code, Exception error) {
        modelCallback.onException(code, error);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }
}
