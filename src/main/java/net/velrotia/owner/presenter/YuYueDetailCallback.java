/*
 * Turns the model's request events for a reservation detail into calls on the presenter's view.
 * Start, exception, failure and finish map onto onLoadStart, onError, onMessage and onFinish.
 * Success casts the payload to GetYuYueDetailVO.Data and hands only its reservation status to
 * onAppointment.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.GetYuYueDetailVO;

class YuYueDetailCallback implements ModelCallback {
    final YuYueDetailPresenter presenter;

    YuYueDetailCallback(YuYueDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] params) {
        showReservationStatus((GetYuYueDetailVO.Data) data, params);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    public void showReservationStatus(GetYuYueDetailVO.Data data, Object... params) {
        // Only the reservation status reaches the view; the rest of the data object and the params
        // are dropped.
        presenter.view.onAppointment(data.getReservationStatus());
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
