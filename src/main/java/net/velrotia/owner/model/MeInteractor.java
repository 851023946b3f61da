/*
 * Fetches an owner's personal space data. The owner id from the constructor goes into the URL
 * path, and the parsed MeVO goes to modelCallback as data, a failure message or an exception.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.MeVO;

/**
 * Description: 我的
 */

public class MeInteractor extends AbsNetworkInteractor<MeVO> {
    private static final String REQUEST_FLAG = MeInteractor.class.getSimpleName();

    private String ownerId;

    public MeInteractor(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.owner-app.example")
                .append("/owner")
                .append("/")
                .append(ownerId)
                .append("/space")
                .append(".jhtml");

        return sb.toString();
    }

    @Override
    Class getClazz() {
        return MeVO.class;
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
    public void onSuccess(MeVO meVO) {
        if (meVO != null) {
            if (meVO.isSuccess()) {
                modelCallback.onSuccess(meVO.getData());
            } else {
                modelCallback.onFailure(meVO.getMsg());
            }
        } else {
            // A missing parsed body is reported through onException with reason -1 instead of
            // onFailure.
            modelCallback.onException(-1, new NullPointerException("meVO为空"));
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
