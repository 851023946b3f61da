/*
 * Passes the offered-shops request events to ShopDemandPresenter's DemandShopsView. Success sends
 * the notify count and the demand shop list in one call. Start, failure, exception and finish go
 * to onCancel, onText, onLoadFailed and onClose respectively.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.GetOfferedShopsListVO;

class OfferedShopsCallback implements ModelCallback {
    final ShopDemandPresenter presenter;

    OfferedShopsCallback(ShopDemandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resultData, Object[] resultExtra) {
        GetOfferedShopsListVO.Data result = (GetOfferedShopsListVO.Data)resultData;
        handleResult(result, resultExtra);
    }

    public void handleResult(GetOfferedShopsListVO.Data result, Object[] resultExtra) {
        presenter.view.onDemandShops(result.getNotifyNum(), result.getDemandShopList());
    }

    @Override
    public void onStart() {
        // The start of this request is signalled through onCancel and its end through onClose;
        // these are this request's start and end hooks, not onLoad and onHideLoading.
        presenter.view.onCancel();
    }

    @Override
    public void onFailure(String message, Object[] resultExtra) {
        presenter.view.onText(message);
    }

    @Override
    public void onException(int code, Exception ex, Object[] resultExtra) {
        presenter.view.onLoadFailed(code, ex);
    }

    @Override
    public void onFinish(Object[] resultExtra) {
        presenter.view.onClose();
    }

}
