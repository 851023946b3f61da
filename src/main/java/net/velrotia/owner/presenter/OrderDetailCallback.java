/*
 * Delivers the order-detail request's events to OrderPresenter's ServiceOrderCallback. Success
 * unwraps the order detail from OrderDetailVO.Data, and the other four events go to the generic
 * start, message, error and finish handlers.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.OrderDetailVO;

class OrderDetailCallback implements ModelCallback {
    final OrderPresenter presenter;

    OrderDetailCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resultData, Object[] resultExtra) {
        OrderDetailVO.Data result = (OrderDetailVO.Data)resultData;
        handleResult(result, resultExtra);
    }

    public void handleResult(OrderDetailVO.Data result, Object[] resultExtra) {
        // Only the order detail object is passed on; any other fields of the response data stop
        // here.
        presenter.view.onServiceOrder(result.getOrderDetail());

    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    @Override
    public void onFailure(String message, Object[] resultExtra) {
        presenter.view.onMessage(message);
    }

    @Override
    public void onException(int code, Exception ex, Object[] resultExtra) {
        presenter.view.onError(code, ex);
    }

    @Override
    public void onFinish(Object[] resultExtra) {
        presenter.view.onFinish();
    }

}
