package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.CancelDemandVO;

/**
 * Relays a demand-cancel request to the presenter's view. Success carries no data, only the
 * onCancelSuccess signal.
 */
class CancelDemandCallback implements ModelCallback {
    final ShopDemandPresenter presenter;

    CancelDemandCallback(ShopDemandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resultData, Object[] resultExtra) {
        CancelDemandVO.Data result = (CancelDemandVO.Data)resultData;
        handleResult(result, resultExtra);
    }

    public void handleResult(CancelDemandVO.Data result, Object[] resultExtra) {
        presenter.view.onCancelSuccess();

    }

    @Override
    public void onStart() {
        presenter.view.onLoad();
    }

    @Override
    public void onFailure(String message, Object[] resultExtra) {
        // A failure message goes to onCancelFailure, while a thrown exception goes to onFailure.
        presenter.view.onCancelFailure(message);
    }

    @Override
    public void onException(int code, Exception ex, Object[] resultExtra) {
        presenter.view.onFailure(code, ex);
    }

    @Override
    public void onFinish(Object[] resultExtra) {
        presenter.view.onHideLoading();
    }

}
