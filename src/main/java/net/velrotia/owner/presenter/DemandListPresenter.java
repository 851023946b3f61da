/*
 * Loads one user's demand list by type. Each loadDemandList call builds a new DemandListInteractor
 * for the stored user id and the given type. cancelLoading cancels the interactor from the latest
 * load.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.DemandListInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.DemandListCallback;

public class DemandListPresenter {
    private Long userId;

    private RestInteractor interactor;

    DemandListCallback view;

    public DemandListPresenter(Long userId, DemandListCallback view) {
        this.view = view;
        this.userId = userId;
    }

    public void loadDemandList(int type) {
        interactor = new DemandListInteractor(userId, type);
        // Fully qualified because the imported view interface has the same simple name,
        // DemandListCallback.
        interactor.request(new net.velrotia.owner.presenter.DemandListCallback(this));
    }

    public void cancelLoading() {
        interactor.cancelRequest();
    }
}
