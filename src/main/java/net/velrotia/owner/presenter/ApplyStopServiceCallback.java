/*
 * Relays the result of a stop-service request to the order presenter's payView, which is looked up
 * through outer on every call. On success the order status code and name from the reply go to the
 * view as one string pair.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.ApplyForStopServiceVO;

/**
 * 申请停止服务。
 */
class ApplyStopServiceCallback implements ModelCallback<ApplyForStopServiceVO.Data> {

    final OrderPresenter outer;

    ApplyStopServiceCallback(OrderPresenter outer) {
        this.outer = outer;
    }

    /**
     * Both getters are called on data, so a null reply throws here before onStringPair runs.
     */
    public void handleStopService(ApplyForStopServiceVO.Data data, Object... args) {
        outer.payView.onStringPair(data.getOrderStatusCode(), data.getOrderStatusName());
    }

    @Override
    public void onSuccess(ApplyForStopServiceVO.Data data, Object... args) {
        handleStopService(data, args);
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
