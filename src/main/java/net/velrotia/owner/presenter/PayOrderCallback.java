/*
 * Relays a pay-order request to the order presenter's payView, looked up through outer on each
 * call. Success is reported as a null string pair that carries nothing from the reply.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.PayOrderVO;

/**
 * 支付订单回调处理。
 */
class PayOrderCallback implements ModelCallback<PayOrderVO.Data> {

    final OrderPresenter outer;

    PayOrderCallback(OrderPresenter outer) {
        this.outer = outer;
    }

    /**
     * Since data is never read, a null reply does not throw here; ConfirmOrderCallback, by
     * contrast, passes the status fields on.
     */
    public void handlePayOrder(PayOrderVO.Data data, Object... args) {
        outer.payView.onStringPair(null, null);
    }

    @Override
    public void onSuccess(PayOrderVO.Data data, Object... args) {
        handlePayOrder(data, args);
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
