/*
 * Declares selecting shops, cancelling a demand or listing its offered shops, and cancelling all
 * requests.
 */
package net.velrotia.owner.presenter;

public interface ShopDemandContract {
    void selectShops(String downDemandId, String fromShopId, Object tag);
    void cancelDemand(String downDemandId, String cause);
    void fetchOfferedShops(String downDemandId);
    void cancelAll();

}
