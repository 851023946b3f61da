/*
 * Saves a vehicle for one owner. Each save builds a fresh interactor and routes its events through
 * AddEditVehicleCallback to the view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.model.AddEditVehicleInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.TimeCallback;

public class AddEditVehiclePresenter implements AddEditVehicleContract {
    private String ownerId;
    private RestInteractor interactor;
    TimeCallback view;

    public AddEditVehiclePresenter(String ownerId, TimeCallback view) {
        this.ownerId = ownerId;
        this.view = view;
    }

    @Override
    public void save(Vehicle vehicle) {
        interactor = new AddEditVehicleInteractor(ownerId, vehicle);
        interactor.request(new AddEditVehicleCallback(this));
    }

    @Override
    public void cancel() {
        // Before the first save there is no interactor, so cancel does nothing. After that it
        // cancels only the most recent save's request.
        if(interactor != null) {
            interactor.cancelRequest();
        }
    }

}
