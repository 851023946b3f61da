/*
 * Logs an owner in with a phone number and a code, and can also send a recommendation code. The
 * constructor stores the three values, postParams builds the parameter map for the login endpoint,
 * and the parsed LoginVO is routed to modelCallback as data, a failure message or an exception.
 */
package net.velrotia.owner.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.LoginVO;

public class LoginInteractor extends AbsNetworkInteractor<LoginVO> {
    private static final String REQUEST_FLAG = LoginInteractor.class.getSimpleName();

    private String phoneNum;
    private String code;
    /**
     * This may be null or empty, and in either case postParams leaves it out of the map.
     */
    private String recommendCode;

    public LoginInteractor(String phoneNum, String code, String recommendCode) {
        this.phoneNum = phoneNum;
        this.code = code;
        this.recommendCode = recommendCode;
    }

    @Override
    String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.owner-app.example")
                .append("/owner")
                .append("/login")
                .append(".jhtml");

        return sb.toString();
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> map = new HashMap<>();
        // The phone number and code always go into the map, even when they are null; only the
        // recommendation code depends on a check.
        map.put("mobileNo", phoneNum);
        map.put("code", code);

        // 不为空才上传邀请码
        if (!TextUtils.isEmpty(recommendCode)) {
            // TextUtils.isEmpty is true for both null and the empty string. The value is sent
            // under the key requestCode, so the parameter name differs from the field name.
            map.put("requestCode", recommendCode);
        }

        return map;
    }

    @Override
    Class getClazz() {
        return LoginVO.class;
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
    public void onSuccess(LoginVO loginVO) {
        // A set success flag passes getData to onSuccess, and an unset flag passes the server
        // message to onFailure.
        if (loginVO != null) {
            if (loginVO.isSuccess()) {
                modelCallback.onSuccess(loginVO.getData());
            } else {

                modelCallback.onFailure(loginVO.getMsg());
            }
        } else {
            // A null parsed body becomes onException with reason -1.
            modelCallback.onException(-1, new NullPointerException("loginVO为空"));
        }
    }

    @Override
    public void onFailure(int status, Exception exception) {
        modelCallback.onException(status, exception);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }
}
