/*
 * Loads one owner's vehicles. The constructor binds a VehicleManagerInteractor to ownerId, on()
 * sends its request with a new VehicleListPresenterCallback, and off() cancels it.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.VehicleManagerInteractor;
import net.velrotia.owner.view.VehicleListView;

public class VehicleListPresenter implements Switchable {
    private VehicleManagerInteractor interactor;
    /**
     * Package-private so VehicleListPresenterCallback can reach it.
     */
    VehicleListView view;


    public VehicleListPresenter(String ownerId, VehicleListView view) {
        interactor = new VehicleManagerInteractor(ownerId);
        this.view = view;
    }

    @Override
    public void on() {
        //get vehicle list
        interactor.request(new VehicleListPresenterCallback(this));
    }

    @Override
    public void off() {
        if (interactor != null) {
            interactor.cancelRequest();
        }
    }

}
