/*
 * Passes each step of a service shop request to ServiceShopListPresenter's view: load start, the
 * shop list, exception codes, failure messages and finish.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.ServiceShopVO;

class ShopListCallback implements ModelCallback {

    final ServiceShopListPresenter presenter;

    ShopListCallback(ServiceShopListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Object data, Object[] args) {
        handleShopList((ServiceShopVO.Data)data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * Only the shop list field of the response reaches the view; any other field in the data
     * object is not used.
     */
    public void handleShopList(ServiceShopVO.Data data, Object... args) {
        presenter.view.onServiceShopList(data.getShopList());
    }

    @Override
    public void onException(int code, Exception e, Object[] args) {
        presenter.view.onError(code, e);
    }

    @Override
    public void onFailure(String msg, Object[] args) {
        presenter.view.onMessage(msg);

    }

    @Override
    public void onFinish(Object[] args) {
        presenter.view.onFinish();
    }
}
