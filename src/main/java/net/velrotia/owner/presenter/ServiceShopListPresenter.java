package net.velrotia.owner.presenter;

import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.model.ServiceShopListInteractor;
import net.velrotia.owner.view.ServiceShopListCallback;

/**
 * 服务门店列表Presenter
 */
public class ServiceShopListPresenter implements FormContract {

    private RestInteractor interactor;

    ServiceShopListCallback view;

    public ServiceShopListPresenter(ServiceShopListCallback view) {
        this.view = view;
    }

    @Override
    public void submit(String resource, String distance, String ownerId, String orderStatusCode, int orderByDistance, String brand, String category, String orderType) {
        // The arguments reach the interactor in the same order that submit receives them, and
        // orderByDistance is the only int among them.
        interactor = new ServiceShopListInteractor(resource, distance, ownerId, orderStatusCode, orderByDistance, brand, category, orderType);
        interactor.request(new ShopListCallback(this));
    }

    @Override
    public void reset() {
        // The interactor is null until submit runs, and only the latest list request is cancelled.
        if (interactor != null) {
            interactor.cancelRequest();
        }
    }
}
