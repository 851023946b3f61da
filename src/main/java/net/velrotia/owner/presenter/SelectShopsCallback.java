/*
 * Routes select-shops request events to ShopDemandPresenter's view. The first extra result value
 * is attached to the success, failure and exception calls, so each outcome carries that value back
 * to the view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.SelectShopsVO;

class SelectShopsCallback implements ModelCallback {
    final ShopDemandPresenter presenter;

    SelectShopsCallback(ShopDemandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resultData, Object[] resultExtra) {
        SelectShopsVO.Data result = (SelectShopsVO.Data)resultData;
        handleResult(result, resultExtra);
    }

    public void handleResult(SelectShopsVO.Data result, Object[] resultExtra) {
        // A null or empty extras array yields null data instead of an index error. With extras of
        // [tag, x], only tag is passed on.
        Object data = resultExtra != null && resultExtra.length > 0 ? resultExtra[0] : null;
        presenter.view.onData(data);
    }

    @Override
    public void onStart() {
        presenter.view.onLoad();
    }

    @Override
    public void onFailure(String message, Object[] resultExtra) {
        Object data = resultExtra != null && resultExtra.length > 0 ? resultExtra[0] : null;
        presenter.view.onTextWithData(message, data);
    }

    @Override
    public void onException(int code, Exception ex, Object[] resultExtra) {
        Object data = resultExtra != null && resultExtra.length > 0 ? resultExtra[0] : null;
        presenter.view.onLoadFailedWithData(code, ex, data);
    }

    @Override
    public void onFinish(Object[] resultExtra) {
        presenter.view.onHideLoading();
    }

}
