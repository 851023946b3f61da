/*
 * Passes each step of the reservation list request that YuYueListPresenter.select() sends to its
 * AppointmentListCallback view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.GetYuyueListVO;

class YuYueListCallback implements ModelCallback {

    final YuYueListPresenter presenter;

    YuYueListCallback(YuYueListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] args) {
        handleReservations((GetYuyueListVO.Data) data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * Only the reservation list field of the response reaches the view, through onAppointments.
     */
    public void handleReservations(GetYuyueListVO.Data data, Object... args) {
        presenter.view.onAppointments(data.getReservationList());
    }

    @Override
    public void onException(int code, Exception e, Object[] args) {
        presenter.view.onError(code, e);
    }

    @Override
    public void onFailure(String msg, Object[] args) {
        // Server refusals reach the view as text, separate from exceptions.
        presenter.view.onMessage(msg);

    }

    @Override
    public void onFinish(Object[] args) {
        presenter.view.onFinish();
    }
}
