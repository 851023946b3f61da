package net.velrotia.owner.presenter;

import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.model.VehicleSubTypeInteractor;
import net.velrotia.owner.model.VehicleTypeInteractor;
import net.velrotia.owner.view.VehicleTypeListCallback;

/**
 * loadModels() loads types and loadSubTypes() loads sub types for the same brandId. Both results
 * reach view.onVehicleTypeList.
 */
public class VehicleTypePresenter implements StepperContract {

    private String brandId;
    private RestInteractor interactor;
    VehicleTypeListCallback view;

    public VehicleTypePresenter(String brandId, VehicleTypeListCallback view) {
        this.brandId = brandId;
        this.view = view;
    }

    @Override
    public void  loadModels() {
        // Each call replaces the interactor, so finish() cancels only the most recent request.
        interactor = new VehicleTypeInteractor(brandId);
        interactor.request(new VehicleTypeCallback(this));
    }

    @Override
    public void loadSubTypes() {
        interactor = new VehicleSubTypeInteractor(brandId);
        interactor.request(new VehicleSubTypeCallback(this));
    }

    @Override
    public void finish() {
        // The interactor stays null until loadModels() or loadSubTypes() has run once.
        if (interactor!=null){
            interactor.cancelRequest();
        }
    }



}
