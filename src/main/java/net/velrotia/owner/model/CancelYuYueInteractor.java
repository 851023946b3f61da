/*
 * Cancels a reservation whose id is supplied through setYuYueId, with that id placed in the URL
 * path. No postParams override exists, so request and cacheRequest use the GET path. The reply
 * goes to the stored ModelCallback as data, a server message, or an exception with code -1.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.CancelYuYueVO;

/**
 * 取消预约.
 */
public class CancelYuYueInteractor extends AbsNetworkInteractor<CancelYuYueVO> {

    private static final String REQUEST_FLAG = CancelYuYueInteractor.class.getSimpleName();

    private String mYuYueId;

    public CancelYuYueInteractor() {
    }

    /**
     * Must be called before request or cacheRequest, since getUrl reads the id only then. Without
     * it, the path contains the text "null".
     */
    public void setYuYueId(String id) {
        mYuYueId = id;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        // For id "5" the URL ends in /reservation/5/cancelReservation.jhtml.
        builder.append("https://api.autoservice.example/owner")
                .append("/reservation/").append(mYuYueId).append("/cancelReservation.jhtml");
        return builder.toString();
    }

    @Override
    Class getClazz() {
        return CancelYuYueVO.class;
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
    public void onSuccess(CancelYuYueVO vo) {
        // A missing reply is turned into a NullPointerException passed to onException with -1.
        if (vo != null) {
            if (vo.isSuccess()) {
                modelCallback.onSuccess(vo.getData());
            } else {
                modelCallback.onFailure(vo.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("cancelYuYueVO为空"));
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
