package net.velrotia.owner.presenter;

import net.velrotia.owner.model.CancelDemandInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.ViewCallback;

/**
 * The interactor is bound to demandId and ownerId at construction. enable() sends the request and
 * disable() calls cancelRequest on it.
 */
public class CancelDemandPresenter implements Toggleable {


    private String demandId;
    private String ownerId;



    ViewCallback view;
    private RestInteractor interactor;

    public CancelDemandPresenter(String demandId, String ownerId, ViewCallback view) {
        this.demandId = demandId;
        this.ownerId = ownerId;
        this.view = view;
        interactor = new CancelDemandInteractor(demandId, ownerId);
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
