/*
 * Relays the result of a cancel-order request to the StringPairCallback passed in at construction,
 * not to a view read from the presenter. Success is reported as a null pair. The four other
 * callbacks forward loading, error, message and finish to the same view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.CancelOrderVO;
import net.velrotia.owner.view.StringPairCallback;

/**
 * 取消维修
 */
class CancelOrderCallback implements ModelCallback<CancelOrderVO.Data> {

    // 持接外部类引用
    final OrderPresenter outer;

    final StringPairCallback view;

    CancelOrderCallback(OrderPresenter outer, StringPairCallback view) {
        this.outer = outer;
        this.view = view;
    }

    /**
     * The reply data is not read, so a null data does not throw here.
     */
    public void handleCancelOrder(CancelOrderVO.Data data, Object... args) {
        view.onStringPair(null, null);
    }

    @Override
    public void onSuccess(CancelOrderVO.Data data, Object... args) {
        handleCancelOrder(data, args);
    }

    @Override
    public void onStart() {
        view.onLoadStart();
    }

    @Override
    public void onException(int what, Exception exception, Object... args) {
        view.onError(what, exception);
    }

    @Override
    public void onFailure(String message, Object... args) {
        view.onMessage(message);
    }

    @Override
    public void onFinish(Object... args) {
        view.onFinish();
    }
}
