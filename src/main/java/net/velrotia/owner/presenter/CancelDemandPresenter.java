package net.velrotia.owner.presenter;

import net.velrotia.owner.model.CancelDemandInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.ViewCallback;

/**
 * The interactor is bound to ownerId and demandId at construction. enable() sends the request and
 * disable() calls cancelRequest on it.
 */
public class CancelDemandPresenter implements Toggleable {


    private String ownerId;
    private String demandId;



    ViewCallback view;
    private RestInteractor interactor;

    public CancelDemandPresenter(String ownerId, String demandId, ViewCallback view) {
        this.ownerId = ownerId;
        this.demandId = demandId;
        this.view = view;
        interactor = new CancelDemandInteractor(ownerId, demandId);
    }


    @Override
    public void enable() {
        interactor.request(new CancelDemandCallback2(this));
    }

    @Override
    public void disable() {
        interactor.cancelRequest();
    }
}
