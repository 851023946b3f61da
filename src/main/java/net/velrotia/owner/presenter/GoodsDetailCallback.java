/*
 * Turns the model's request events for a goods detail into calls on the presenter's view. Start,
 * exception, failure and finish map onto onLoadStart, onError, onMessage and onFinish. Success
 * passes the whole GetGoodsDetailVO.Data to onGoodsDetail, and params are ignored.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.GetGoodsDetailVO;

class GoodsDetailCallback implements ModelCallback {
    final GoodsDetailPresenter presenter;

    GoodsDetailCallback(GoodsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] params) {
        // If the model delivers a payload of any other type, this cast throws ClassCastException.
        showGoodsDetail((GetGoodsDetailVO.Data) data, params);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    public void showGoodsDetail(GetGoodsDetailVO.Data data, Object... params) {
        presenter.view.onGoodsDetail(data);
    }

    @Override
    public void onException(int what, Exception e, Object... params) {
        presenter.view.onError(what, e);
    }

    @Override
    public void onFailure(String errorMessage, Object... params) {
        presenter.view.onMessage(errorMessage);
    }

    @Override
    public void onFinish(Object... params) {
        presenter.view.onFinish();
    }
}
