/*
 * Passes each step of the brand request that VehicleBrandPresenter.next() sends to its
 * VehicleBrandView: load start, the brand list, exception codes, failure messages and finish.
 */
package net.velrotia.owner.presenter;

import java.util.List;

import net.velrotia.owner.bean.VehicleBrand;
import net.velrotia.owner.model.ModelCallback;

class VehicleBrandCallback implements ModelCallback {

    final VehicleBrandPresenter presenter;

    VehicleBrandCallback(VehicleBrandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] args) {
        // The cast is unchecked, so the element type of the list is not verified here.
        handleBrands((List<VehicleBrand>)data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * The list is handed on as received, without filtering.
     */
    public void handleBrands(List<VehicleBrand> data, Object... args) {
        presenter.view.onVehicleBrands(data);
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
