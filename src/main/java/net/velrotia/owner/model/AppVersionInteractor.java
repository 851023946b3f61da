/*
 * Asks the server for the latest app record matching a package name. The name is posted, so
 * request and cacheRequest take the POST-built path. The reply is unwrapped into data, a server
 * message, or an exception with code -1 for the stored ModelCallback.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.AppVersionVO;

/**
 * 检查app版本.
 */
public class AppVersionInteractor extends AbsNetworkInteractor<AppVersionVO> {

    private static final String REQUEST_FLAG = AppVersionInteractor.class.getSimpleName();

    private String pkgName;

    public AppVersionInteractor(String pkgName) {
        this.pkgName = pkgName;
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        // The parameter key is "packName", which differs from the field name; the server reads
        // this key.
        params.put("packName", pkgName);
        return params;
    }

    @Override
    String getUrl() {
        return "http://www.autoservice.example/admin/android/app/getLastedByPackName.jhtml";
    }

    @Override
    Class getClazz() {
        return AppVersionVO.class;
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
    public void onSuccess(AppVersionVO vo) {
        // A null vo is reported through onException with -1. An unsuccessful vo goes to onFailure
        // with its message.
        if (vo != null) {
            if (vo.isSuccess()) {
                modelCallback.onSuccess(vo.getData());
            } else {
                modelCallback.onFailure(vo.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("appVersionVO为空"));
        }
    }

    @Override
    public void onFailure(int errorNo, Exception e) {
        // Transport errors pass through with their own error number.
        modelCallback.onException(errorNo, e);
    }

    @Override
    public void onFinish(Object... params) {
        modelCallback.onFinish(params);
    }
}
