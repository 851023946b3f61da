/*
 * Fetches the details of one reservation: setYuYueId stores the id and getUrl puts it in the
 * request path. The parsed GetYuYueDetailVO goes to modelCallback as data, a failure message or an
 * exception. setYuYueId has to be called before the URL is built.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.GetYuYueDetailVO;

/**
 * Description: 获取预约服务详情
 */

public class GetYuYueDetailInteractor extends AbsNetworkInteractor<GetYuYueDetailVO> {
    private static final String REQUEST_FLAG = GetYuYueDetailInteractor.class.getSimpleName();

    /**
     * This stays null until setYuYueId is called, because no constructor sets it.
     */
    private String mYuYueId;

    public void setYuYueId(String yuYueId) {
        mYuYueId = yuYueId;
    }

    @Override
    String getUrl() {
        // If the id is still null, StringBuilder appends the word null, which gives
        // .../owner/reservation/null.jhtml.
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.owner-app.example")
                .append("/owner")
                .append("/reservation/")
                .append(mYuYueId)
                .append(".jhtml");

        return sb.toString();
    }

    @Override
    Class getClazz() {
        return GetYuYueDetailVO.class;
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
    public void onSuccess(GetYuYueDetailVO getYuYueDetailVO) {
        if (getYuYueDetailVO != null) {
            if (getYuYueDetailVO.isSuccess()) {
                modelCallback.onSuccess(getYuYueDetailVO.getData());
            } else {

                modelCallback.onFailure(getYuYueDetailVO.getMsg());
            }
        } else {
            // A null parsed body becomes onException with reason -1, which keeps it apart from a
            // server message sent to onFailure.
            modelCallback.onException(-1, new NullPointerException("getYuYueDetailVO为空"));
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
