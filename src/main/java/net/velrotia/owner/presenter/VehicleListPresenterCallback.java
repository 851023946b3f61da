/*
 * Passes each step of the vehicle list request that VehicleListPresenter.on() sends to its
 * VehicleListView: load start, the list, exception codes, failure messages and finish.
 */
package net.velrotia.owner.presenter;

import java.util.List;

import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.model.ModelCallback;

class VehicleListPresenterCallback implements ModelCallback {

    final VehicleListPresenter presenter;

    VehicleListPresenterCallback(VehicleListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Object data, Object[] args) {
        // The cast is unchecked, so the element type of the list is not verified here.
        handleVehicles((List<Vehicle>) data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * The list is handed to onVehicleList as received.
     */
    public void handleVehicles(List<Vehicle> data, Object... args) {
        presenter.view.onVehicleList(data);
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
