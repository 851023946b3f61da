/*
 * Delivers the shops returned for a SelectedShopsPresenter request to that presenter's
 * DemandShopsCallback. Unlike the VO-based callbacks, the reply is a DemandShops object, and it is
 * passed to onDemandShops as received, without unwrapping.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.domain.DemandShops;
import net.velrotia.owner.model.ModelCallback;

/**
 * 获取限定门店回调处理。
 */
class SelectedShopsCallback implements ModelCallback<DemandShops> {

    // 持接外部类引用
    final SelectedShopsPresenter outer;

    SelectedShopsCallback(SelectedShopsPresenter outer) {
        this.outer = outer;
    }

    /**
     * No field is read here, so a null demandShops reaches onDemandShops unchanged.
     */
    public void handleShops(DemandShops demandShops, Object... args) {
        outer.view.onDemandShops(demandShops);
    }

    @Override
    public void onSuccess(DemandShops demandShops, Object... args) {
        handleShops(demandShops, args);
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
