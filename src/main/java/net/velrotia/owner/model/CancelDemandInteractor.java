/*
 * Cancels an owner's demand by posting the demand and owner ids, plus a cause when one has been
 * set. Because postParams returns a map, request and cacheRequest take the POST-built path. The
 * reply is passed to the stored ModelCallback as data, a server message, or an exception with code
 * -1 when null.
 */
package net.velrotia.owner.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.CancelDemandVO;

/**
 * 取消需求.
 */
public class CancelDemandInteractor extends AbsNetworkInteractor<CancelDemandVO> {

    private static final String REQUEST_FLAG = CancelDemandInteractor.class.getSimpleName();

    private String ownerId;
    private String demandId;
    private String cause;

    public CancelDemandInteractor(String ownerId, String demandId) {
        this.ownerId = ownerId;
        this.demandId = demandId;
    }

    /**
     * Optional. It must be called before request, because postParams reads the field only when the
     * request is built.
     */
    public void setCause(String cause) {
        this.cause = cause;
    }

    @Override
    String getUrl() {
        return "https://api.autoservice.example/owner/demand/cancel.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("demandId", demandId);
        params.put("ownerId", ownerId);
        // A cause that is null or "" is left out of the map entirely, not sent empty.
        if (!TextUtils.isEmpty(cause)) {
            params.put("cause", cause);
        }
        return params;
    }

    @Override
    Class getClazz() {
        return CancelDemandVO.class;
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
    public void onSuccess(CancelDemandVO vo) {
        // An unsuccessful reply goes to onFailure with its message, and a missing reply goes to
        // onException with -1.
        if (vo != null) {
            if (vo.isSuccess()) {
                modelCallback.onSuccess(vo.getData());
            } else {
                modelCallback.onFailure(vo.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("cancelDemandVO为空"));
        }
    }

    @Override
    public void onFailure(int errorNo, Exception e) {
        modelCallback.onException(errorNo, e);
    }

    @Override
    public void onFinish(Object... params) {
        modelCallback.onFinish(params);
    }
}
