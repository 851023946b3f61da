/*
 * Submits one reservation per submitReservation() call, building a new YuYueInteractor from the
 * params each time. reset() cancels only the latest submission and does nothing before the first.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.bean.YuYueReqParams;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.model.YuYueInteractor;
import net.velrotia.owner.view.InfoCallback;

public class YuYuePresenter implements ReservationContract {

    private RestInteractor interactor;
    InfoCallback view;

    public YuYuePresenter(InfoCallback view) {
        this.view = view;
    }

    @Override
    public void submitReservation(YuYueReqParams params) {
        // Replacing the field means an earlier submission can no longer be cancelled from here.
        interactor = new YuYueInteractor(params);
        interactor.request(new YuYueCallback(this));

    }

    @Override
    public void reset() {
        if (interactor != null) {
            interactor.cancelRequest();
        }

    }

}
