/*
 * Passes the outcome of a CancelYuYue request to a TwoStringCallback that is supplied apart from
 * the YuYueDetailPresenter. Every event goes to that view, and the presenter reference is held but
 * not read here.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.CancelYuYueVO;
import net.velrotia.owner.view.TwoStringCallback;

class CancelYuYueCallback implements ModelCallback {
    final YuYueDetailPresenter presenter;
    final TwoStringCallback view;

    CancelYuYueCallback(YuYueDetailPresenter presenter, TwoStringCallback view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(Object resultData, Object[] resultExtra) {
        CancelYuYueVO.Data result = (CancelYuYueVO.Data)resultData;
        handleResult(result, resultExtra);
    }

    public void handleResult(CancelYuYueVO.Data result, Object[] resultExtra) {
        // Success reports two strings from the same reservation status object, its order status
        // code first and its name second.
        view.onStrings(result.getReservationStatus().getOrderStatusCode(),
                result.getReservationStatus().getOrderStatusName());

    }

    @Override
    public void onStart() {
        view.onLoadStart();
    }

    @Override
    public void onFailure(String message, Object[] resultExtra) {
        view.onMessage(message);
    }

    @Override
    public void onException(int code, Exception ex, Object[] resultExtra) {
        view.onError(code, ex);
    }

    @Override
    public void onFinish(Object[] resultExtra) {
        view.onFinish();
    }

}
