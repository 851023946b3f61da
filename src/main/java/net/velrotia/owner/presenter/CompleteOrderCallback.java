/*
 * Forwards the progress of a complete-order request to the StringPairCallback passed to the
 * constructor. On success the order status code and name are read from the same reply and handed
 * to the view in one call.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.CompleteOrderVO;
import net.velrotia.owner.view.StringPairCallback;

/**
 * 完成维修操作
 */
class CompleteOrderCallback implements ModelCallback<CompleteOrderVO.Data> {

    // 持接外部类引用
    final OrderPresenter outer;

    final StringPairCallback view;

    CompleteOrderCallback(OrderPresenter outer, StringPairCallback view) {
        this.outer = outer;
        this.view = view;
    }

    /**
     * Unlike the cancel callbacks, which send a null pair, this one reads both fields, so a null
     * data throws before the view is told of success.
     */
    public void handleCompleteOrder(CompleteOrderVO.Data data, Object... args) {
        view.onStringPair(data.getOrderStatusCode(), data.getOrderStatusName());
    }

    @Override
    public void onSuccess(CompleteOrderVO.Data data, Object... args) {
        handleCompleteOrder(data, args);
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
