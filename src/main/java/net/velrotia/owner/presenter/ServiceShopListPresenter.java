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
    public void submit(String mapCoordinates, String keyword, String category, String orderType, int pageNo, String cityCode, String authLevel, String districtCode) {
        // The arguments reach the interactor in the same order that submit receives them, and
        // pageNo is the only int among them.
        interactor = new ServiceShopListInteractor(mapCoordinates, keyword, category, orderType, pageNo, cityCode, authLevel, districtCode);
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
