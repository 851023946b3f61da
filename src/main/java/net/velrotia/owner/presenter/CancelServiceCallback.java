/*
 * Reports a cancel-service request to the StringPairCallback given to the constructor, forwarding
 * each of the five ModelCallback methods to one view method. On success nothing from the reply is
 * passed on: the view receives null for both strings.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.CancelServiceVO;
import net.velrotia.owner.view.StringPairCallback;

/**
 * 取消服务回调
 */
class CancelServiceCallback implements ModelCallback<CancelServiceVO.Data> {

    // 持接外部类引用
    final OrderPresenter outer;

    final StringPairCallback view;

    CancelServiceCallback(OrderPresenter outer, StringPairCallback view) {
        this.outer = outer;
        this.view = view;
    }

    /**
     * Because data is never touched, a null reply reaches the view as a null pair without
     * throwing.
     */
    public void handleCancelService(CancelServiceVO.Data data, Object... args) {
        view.onStringPair(null, null);
    }

    @Override
    public void onSuccess(CancelServiceVO.Data data, Object... args) {
        handleCancelService(data, args);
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
