/*
 * Loads details for one shopId. The interactor is bound to it in the constructor, and each tick()
 * sends that same interactor's request with a new ShopDetailCallback, never cancelling.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.model.ShopDetailInteractor;
import net.velrotia.owner.view.ShopInfoCallback;

public class ShopDetailPresenter implements Tickable {

    private String shopId;
    private RestInteractor interactor;
    ShopInfoCallback view;

    public ShopDetailPresenter(String shopId, ShopInfoCallback view) {
        this.shopId = shopId;
        this.view = view;
        interactor = new ShopDetailInteractor(shopId);
    }

    @Override
    public void tick() {
        interactor.request(new ShopDetailCallback(this));

    }


}
