/*
 * Relays a confirm-order request to the order presenter's payView, which is looked up through
 * outer on every call. Success passes the order status code and name from the reply as one string
 * pair.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.ConfirmOrderVO;

/**
 * 确认维修回调。
 */
class ConfirmOrderCallback implements ModelCallback<ConfirmOrderVO.Data> {

    final OrderPresenter outer;

    ConfirmOrderCallback(OrderPresenter outer) {
        this.outer = outer;
    }

    /**
     * Both getters are called on data, so a null reply throws here before onStringPair runs.
     */
    public void handleConfirmOrder(ConfirmOrderVO.Data data, Object... args) {
        outer.payView.onStringPair(data.getOrderStatusCode(), data.getOrderStatusName());
    }

    @Override
    public void onSuccess(ConfirmOrderVO.Data data, Object... args) {
        handleConfirmOrder(data, args);
    }

    @Override
    public void onStart() {
        outer.payView.onLoadStart();
    }

    @Override
    public void onException(int what, Exception exception, Object... args) {
        outer.payView.onError(what, exception);
    }

    @Override
    public void onFailure(String message, Object... args) {
        outer.payView.onMessage(message);
    }

    @Override
    public void onFinish(Object... args) {
        outer.payView.onFinish();
    }
}
