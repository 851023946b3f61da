/*
 * Turns the model's request events for the demand list into calls on the presenter's view. Start,
 * exception, failure and finish map onto onLoadStart, onError, onMessage and onFinish, and params
 * are ignored. On success the payload is cast to DemandListVO and its demand list is passed on.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.DemandListVO;

class DemandListCallback implements ModelCallback {
    final DemandListPresenter presenter;

    DemandListCallback(DemandListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] params) {
        showDemands((DemandListVO) data, params);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    public void showDemands(DemandListVO data, Object... params) {
        // If the response or its data part is null, the view receives null instead of this
        // throwing, so onDemandLists must accept null.
        presenter.view.onDemandLists(data != null && data.getData() != null ? data.getData().getDemandList() : null);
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
