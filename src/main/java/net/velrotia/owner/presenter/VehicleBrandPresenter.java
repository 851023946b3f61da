/*
 * Loads vehicle brands. The constructor creates one VehicleBrandInteractor, next() sends its
 * request with a new VehicleBrandCallback, and previous() cancels it.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.model.VehicleBrandInteractor;
import net.velrotia.owner.view.VehicleBrandView;

public class VehicleBrandPresenter implements Navigable {

    VehicleBrandView view;
    private RestInteractor interactor;

    public VehicleBrandPresenter(VehicleBrandView view) {
        this.view = view;
        interactor = new VehicleBrandInteractor();
    }

    @Override
    public void next() {
        interactor.request(new VehicleBrandCallback(this));
    }

    @Override
    public void previous() {
        // No null check is needed because the constructor always assigns the interactor.
        interactor.cancelRequest();
    }

}
