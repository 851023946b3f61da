/*
 * Runs three demand requests for one owner. Each request builds a new interactor, stores it in its
 * own field and reports to the shared DemandShopsView through its callback. Each field holds only
 * the latest interactor of its kind, and that is what cancelAll reaches.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.CancelDemandInteractor;
import net.velrotia.owner.model.GetOfferedShopsListInteractor;
import net.velrotia.owner.model.SelectShopsInteractor;
import net.velrotia.owner.view.DemandShopsView;

public class ShopDemandPresenter implements ShopDemandContract {
    private String ownerId;
    private SelectShopsInteractor selectShopsInteractor;
    private CancelDemandInteractor cancelDemandInteractor;
    private GetOfferedShopsListInteractor offeredShopsInteractor;
    DemandShopsView view;

    public ShopDemandPresenter(String ownerId, DemandShopsView view) {
        this.ownerId = ownerId;
        this.view = view;
    }

    @Override
    public void selectShops(String demandCode, String shopId, Object tag) {
        selectShopsInteractor = new SelectShopsInteractor(ownerId, demandCode, shopId);
        // The caller's tag is attached to the interactor before its request starts; this presenter
        // never reads it.
        selectShopsInteractor.setTag(tag);
        selectShopsInteractor.request(new SelectShopsCallback(this));
    }

    @Override
    public void cancelDemand(String demandCode, String cause) {
        cancelDemandInteractor = new CancelDemandInteractor(ownerId, demandCode);
        // The cause is set before request starts, rather than passed to the constructor.
        cancelDemandInteractor.setCause(cause);
        cancelDemandInteractor.request(new CancelDemandCallback(this));
    }

    @Override
    public void fetchOfferedShops(String demandId) {
        // This is the only one of the three requests built without the owner id.
        offeredShopsInteractor = new GetOfferedShopsListInteractor(demandId);
        offeredShopsInteractor.request(new OfferedShopsCallback(this));
    }

    @Override
    public void cancelAll() {
        // Each field stays null until its request has been made once, so each is checked. An
        // earlier interactor of the same kind that was replaced is no longer reachable and is not
        // cancelled.
        if(selectShopsInteractor != null) {
            selectShopsInteractor.cancelRequest();
        }
        if(cancelDemandInteractor != null) {
            cancelDemandInteractor.cancelRequest();
        }
        if(offeredShopsInteractor != null) {
            offeredShopsInteractor.cancelRequest();
        }
    }


}
