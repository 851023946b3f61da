package net.velrotia.owner.presenter;

import net.velrotia.owner.model.AddFavoriteInteractor;
import net.velrotia.owner.model.RemoveFavoriteInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.model.ServiceShopDetailInteractor;
import net.velrotia.owner.view.ServiceShopDetailView;

/**
 * 服务门店详情Presenter
 */
public class ServiceShopDetailPresenter implements DualActionContract {

    /**
     * Each action has its own interactor, so starting a favorite change does not replace the
     * detail request.
     */
    private RestInteractor shopDetailInteractor;

    private RestInteractor addFavoriteInteractor;

    private RestInteractor removeFavoriteInteractor;

    private String shopId;

    private String ownerId;

    ServiceShopDetailView view;

    public ServiceShopDetailPresenter(String shopId, String ownerId, ServiceShopDetailView view) {
        this.shopId = shopId;
        this.ownerId = ownerId;
        this.view = view;
    }

    @Override
    public void start() {
        // shopId and ownerId are fixed at construction, so every start reloads the same shop for
        // the same owner.
        shopDetailInteractor = new ServiceShopDetailInteractor(shopId, ownerId);
        shopDetailInteractor.request(new ServiceShopDetailCallback(this));
    }

    @Override
    public void stop() {
        // Any request may not have started yet, so each interactor is null-checked before it is
        // cancelled.
        if (shopDetailInteractor != null) {
            shopDetailInteractor.cancelRequest();
        }

        if (addFavoriteInteractor != null) {
            addFavoriteInteractor.cancelRequest();
        }

        if (removeFavoriteInteractor != null) {
            removeFavoriteInteractor.cancelRequest();
        }
    }

    @Override
    public void addFavorite(String serviceShopId, String ownerId) {
        // The parameters arrive as shop id then owner id, but the interactor takes the owner id
        // first.
        addFavoriteInteractor = new AddFavoriteInteractor(ownerId, serviceShopId);
        addFavoriteInteractor.request(new AddFavoriteCallback(this));
    }

    @Override
    public void removeFavorite(String serviceShopId, String ownerId) {
        removeFavoriteInteractor = new RemoveFavoriteInteractor(ownerId, serviceShopId);
        // The argument order is swapped here as in addFavorite, with the owner id first. Removal
        // results go to their own view methods.
        removeFavoriteInteractor.request(new RemoveFavoriteCallback(this));
    }
}
