/*
 * Passes each step of the business scope request that BusinessScopePresenter.start() sends to that
 * presenter's StringMapCallback view: load start, the result map, exceptions with their code,
 * failure messages and finish.
 */
package net.velrotia.owner.presenter;

import java.util.List;
import java.util.Map;

import net.velrotia.owner.model.ModelCallback;

class BusinessScopeCallback implements ModelCallback {

    final BusinessScopePresenter presenter;

    BusinessScopeCallback(BusinessScopePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Object data, Object[] args) {
        // The cast is unchecked, so the key and value types of the map are not verified here.
        handleScopes((Map<String, List<String>>)data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * The map is handed on as received, without filtering.
     */
    public void handleScopes(Map<String, List<String>> data, Object... args) {
        presenter.view.onMapLoaded(data);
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
