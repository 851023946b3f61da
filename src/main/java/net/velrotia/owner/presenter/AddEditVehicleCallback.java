/*
 * Translates the model's events for a vehicle save into calls on the presenter's view, one view
 * method per event. The view is read through the presenter on every event, so the callback uses
 * whatever view the presenter holds at that moment.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.AddEditVehicleVO;

class AddEditVehicleCallback implements ModelCallback {
    final AddEditVehiclePresenter presenter;

    AddEditVehicleCallback(AddEditVehiclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resultData, Object[] resultExtra) {
        // The cast assumes the interactor delivers an AddEditVehicleVO.Data; any other type throws
        // ClassCastException here.
        AddEditVehicleVO.Data result = (AddEditVehicleVO.Data)resultData;
        handleResult(result, resultExtra);
    }

    public void handleResult(AddEditVehicleVO.Data result, Object[] resultExtra) {
        // On success, only the saved vehicle's id reaches the view, through onVehicleSaved.
        presenter.view.onVehicleSaved(result.getId());
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    @Override
    public void onFailure(String message, Object[] resultExtra) {
        presenter.view.onMessage(message);
    }

    @Override
    public void onException(int code, Exception ex, Object[] resultExtra) {
        presenter.view.onError(code, ex);
    }

    @Override
    public void onFinish(Object[] resultExtra) {
        presenter.view.onFinish();
    }

}
