/*
 * Passes the result of a pay-arguments request to a ValueCallback given at construction. On
 * success only the value returned by getAliapy is handed on. The other four callbacks forward
 * start, error, message and finish to the same view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.GetPayArgsVO;
import net.velrotia.owner.view.ValueCallback;

/**
 * GetPayArgs回调。
 */
class GetPayArgsCallback implements ModelCallback<GetPayArgsVO.Data> {

    // 持接外部类引用
    final OrderPresenter outer;
    final ValueCallback view;

    GetPayArgsCallback(OrderPresenter outer, ValueCallback view) {
        this.outer = outer;
        this.view = view;
    }

    /**
     * Any other content of data is dropped here, and a null data throws before onValue runs.
     */
    public void handlePayArgs(GetPayArgsVO.Data data, Object... args) {
        view.onValue(data.getAliapy());
    }

    @Override
    public void onSuccess(GetPayArgsVO.Data data, Object... args) {
        handlePayArgs(data, args);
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
