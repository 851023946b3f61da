/*
 * Loads promotion information without any parameters by requesting the bare /owner path. The
 * parsed SalesPromotionVO is forwarded to modelCallback as data, a failure message or an
 * exception.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.SalesPromotionVO;

/**
 * description：优惠信息加载业务类
 */
public class PromotionInteractor extends AbsNetworkInteractor<SalesPromotionVO> {
    /**
     * TAG is the value getRequestFlag returns.
     */
    private static final String TAG = PromotionInteractor.class.getSimpleName();

    public PromotionInteractor() {
    }

    @Override
    String getUrl() {
        StringBuilder sb = new StringBuilder();
        // The URL is only the host plus /owner, with no further path or query.
        sb.append("https://api.owner-app.example")
                .append("/owner");

        return sb.toString();
    }

    @Override
    Class getClazz() {
        return SalesPromotionVO.class;
    }

    @Override
    Object getRequestFlag() {
        return TAG;
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }

    @Override
    public void onSuccess(SalesPromotionVO promotionVO) {
        // A set success flag passes getData on, and an unset flag passes the server message to
        // onFailure.
        if (promotionVO != null) {
            if (promotionVO.isSuccess()) {
                modelCallback.onSuccess(promotionVO.getData());
            } else {
                modelCallback.onFailure(promotionVO.getMsg());
            }
        } else {
            // A null body is reported with a RuntimeException, not the NullPointerException the
            // other interactors use, but the reason is still -1.
            modelCallback.onException(-1, new RuntimeException("服务器返回空数据"));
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
