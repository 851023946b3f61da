package net.velrotia.owner.presenter;

import net.velrotia.owner.view.TwoStringCallback;

public interface ShopContract {
    void loadShops();
    void selectShop(String id);
    /**
     * submitShop takes its own callback, which receives that submission's result.
     */
    void submitShop(String id, TwoStringCallback view);

}
