/*
 * Fetches hot information from a fixed URL with no parameters, then passes the parsed HotInfoVO's
 * data, its failure message or an exception to modelCallback.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.HotInfoVO;

public class HotInfoInteractor extends AbsNetworkInteractor<HotInfoVO> {
    private static final String REQUEST_FLAG = HotInfoInteractor.class.getSimpleName();

    @Override
    String getUrl() {
        // Every instance builds the same URL, because the appType query value is fixed text in the
        // string and not a field.
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.owner-app.example")
                .append("/owner")
                .append("/hotInfo.jhtml?appType=车主APP");
        return sb.toString();
    }

    @Override
    Class getClazz() {
        return HotInfoVO.class;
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
    public void onSuccess(HotInfoVO hotInfoVO) {
        // A set success flag forwards getData, and an unset flag forwards the server message to
        // onFailure.
        if (hotInfoVO != null) {
            if (hotInfoVO.isSuccess()) {
                modelCallback.onSuccess(hotInfoVO.getData());
            } else {

                modelCallback.onFailure(hotInfoVO.getMsg());
            }
        } else {
            // Reason -1 with a NullPointerException marks a missing parsed body, which keeps it
            // apart from failures that arrive through onFailure with their own status.
            modelCallback.onException(-1, new NullPointerException("hotInfoVO为空"));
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
