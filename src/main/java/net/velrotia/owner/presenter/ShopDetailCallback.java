/*
 * Passes each step of the shop detail request that ShopDetailPresenter.tick() sends to its
 * ShopInfoCallback view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.ShopDetailVO;

class ShopDetailCallback implements ModelCallback {

    final ShopDetailPresenter presenter;

    ShopDetailCallback(ShopDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] args) {
        handleDetail((ShopDetailVO.Data) data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * Splits one response into two view calls in fixed order: floor space through onShopCount,
     * then the shop info through onShopInfos. onShopCount has therefore already run when
     * onShopInfos arrives.
     */
    public void handleDetail(ShopDetailVO.Data data, Object... args) {
        presenter.view.onShopCount(data.getFloorSpace());
        presenter.view.onShopInfos(data.getShopInfo());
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
