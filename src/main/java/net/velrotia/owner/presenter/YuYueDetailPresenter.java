/*
 * Loads and cancels reservations for an AppointmentCallback view. The detail interactor is created
 * once in the constructor, and the cancel interactor is created on the first cancelReservation
 * call. Both are then reused, and a fresh callback is built for each request. cancelRequests
 * cancels whichever of the two exists.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.CancelYuYueInteractor;
import net.velrotia.owner.model.GetYuYueDetailInteractor;
import net.velrotia.owner.view.AppointmentCallback;
import net.velrotia.owner.view.TwoStringCallback;

public class YuYueDetailPresenter implements ShopContract {
    private GetYuYueDetailInteractor detailInteractor;
    private CancelYuYueInteractor cancelInteractor;

    AppointmentCallback view;

    public YuYueDetailPresenter(AppointmentCallback view) {
        this.view = view;
        detailInteractor = new GetYuYueDetailInteractor();
    }

    @Override
    public void loadDetail(String yuYueId) {
        // The shared interactor keeps the last id it was given, so the id must be set before each
        // request.
        detailInteractor.setYuYueId(yuYueId);
        detailInteractor.request(new YuYueDetailCallback(this));
    }

    @Override
    public void cancelReservation(String yuyueId, TwoStringCallback callback) {
        if (cancelInteractor == null) {
            cancelInteractor = new CancelYuYueInteractor();
        }
        cancelInteractor.setYuYueId(yuyueId);
        // The caller's TwoStringCallback travels with the cancel callback, together with this
        // presenter.
        cancelInteractor.request(new CancelYuYueCallback(this, callback));
    }

    @Override
    public void cancelRequests() {
        if (detailInteractor != null) {
            detailInteractor.cancelRequest();
        }
        if (cancelInteractor != null) {
            cancelInteractor.cancelRequest();
        }
    }
}
