/*
 * Delivers one batch of service orders, requested by ServiceOrderPresenter.setCount, to that
 * presenter's view. The order list and the next-page flag from the same reply go to
 * onServiceOrders together. The other four callbacks forward loading, error, message and finish.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.ServiceOrderVO;

/**
 * 服务订单回调处理。
 */
class ServiceOrderCallback implements ModelCallback<ServiceOrderVO.Data> {

    // 持接外部类引用
    final ServiceOrderPresenter outer;

    ServiceOrderCallback(ServiceOrderPresenter outer) {
        this.outer = outer;
    }

    /**
     * A null data throws here before onServiceOrders runs.
     */
    public void handleServiceOrders(ServiceOrderVO.Data data, Object... args) {
        outer.view.onServiceOrders(data.getOrderList(), data.isNextPage());
    }

    @Override
    public void onSuccess(ServiceOrderVO.Data data, Object... args) {
        handleServiceOrders(data, args);
    }

    @Override
    public void onStart() {
        outer.view.onLoadStart();
    }

    @Override
    public void onException(int what, Exception exception, Object... args) {
        outer.view.onError(what, exception);
    }

    @Override
    public void onFailure(String message, Object... args) {
        outer.view.onMessage(message);
    }

    @Override
    public void onFinish(Object... args) {
        outer.view.onFinish();
    }
}
