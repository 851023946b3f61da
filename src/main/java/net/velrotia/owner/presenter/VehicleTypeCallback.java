/*
 * Passes each step of the type request that VehicleTypePresenter.loadModels() sends to that
 * presenter's VehicleTypeListCallback view.
 */
package net.velrotia.owner.presenter;

import java.util.List;

import net.velrotia.owner.bean.VehicleType;
import net.velrotia.owner.model.ModelCallback;

class VehicleTypeCallback implements ModelCallback {

    final VehicleTypePresenter presenter;

    VehicleTypeCallback(VehicleTypePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Object data, Object[] args) {
        // The cast is unchecked, so the element type of the list is not verified here.
        handleTypes((List<VehicleType>)data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * Uses the same onVehicleTypeList as VehicleSubTypeCallback, so the view cannot tell from the
     * call which load produced the list.
     */
    public void handleTypes(List<VehicleType> data, Object... args) {
        presenter.view.onVehicleTypeList(data);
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
