/*
 * Serves DeleteVehiclePresenter.loadVehicles(). Load start, exceptions, messages and finish go to
 * the shared view without a row position, unlike the per-row reports of DeleteVehicleCallback.
 */
package net.velrotia.owner.presenter;

import java.util.List;

import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.model.ModelCallback;

/**
 * Delivers the vehicle list that loadVehicles() fetches to the same VehicleCallback view the delete
 * flow uses.
 */
class VehicleListCallback implements ModelCallback {

    /**
     * Package-private presenter whose view field is also used by DeleteVehicleCallback.
     */
    final DeleteVehiclePresenter presenter;

    VehicleListCallback(DeleteVehiclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] args) {
        // The cast is unchecked, so the element type of the list is not verified here.
        handleVehicles((List<Vehicle>)data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * The list reaches the view through onVehicles, not through the delete-specific methods.
     */
    public void handleVehicles(List<Vehicle> data, Object... args) {
        presenter.view.onVehicles(data);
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
