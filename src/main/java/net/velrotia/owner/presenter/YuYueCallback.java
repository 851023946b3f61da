/*
 * Passes each step of the reservation request that YuYuePresenter.submitReservation() sends to its
 * InfoCallback view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.YuYueVO;

class YuYueCallback implements ModelCallback {

    final YuYuePresenter presenter;

    YuYueCallback(YuYuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] args) {
        handleReservation((YuYueVO.Data) data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * Unpacks the reservation status into three onInfo arguments: the status code, the status name
     * and the id. The id is turned into a string first, so an id of 42 arrives as "42".
     */
    public void handleReservation(YuYueVO.Data data, Object... args) {
        YuYueVO.YuYueStatus status = data.getReservationStatus();
        presenter.view.onInfo(status.getOrderStatusCode(), status.getOrderStatusName(), String.valueOf(status.getId()));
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
