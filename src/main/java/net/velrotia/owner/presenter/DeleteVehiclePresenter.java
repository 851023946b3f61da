package net.velrotia.owner.presenter;

import net.velrotia.owner.model.DeleteVehicleInteractor;
import net.velrotia.owner.model.VehicleManagerInteractor;
import net.velrotia.owner.view.VehicleCallback;

public class DeleteVehiclePresenter implements NotifyContract {

    private String ownerId;
    VehicleCallback view;

    public DeleteVehiclePresenter(String ownerId, VehicleCallback view) {
        this.ownerId = ownerId;
        this.view = view;
    }

    /**
     * A new interactor is built for each call, so every refresh is a separate request and none is
     * kept for cancelling.
     */
    @Override
    public void loadVehicles() {
        //刷新车辆列表
        VehicleManagerInteractor interactor = new VehicleManagerInteractor(ownerId);
        interactor.request(new VehicleListCallback(this));
    }

    @Override
    public void deleteVehicle(String vehicleId, int position) {
        // The row is marked loading before the delete starts. The position is handed to the
        // interactor, and DeleteVehicleCallback reads an int from args to name the row.
        view.onDeleteStart(position);
        //删除车辆
        DeleteVehicleInteractor deleteVehicleInteractor = new DeleteVehicleInteractor(vehicleId, position);
        deleteVehicleInteractor.request(new DeleteVehicleCallback(this));
    }





}
