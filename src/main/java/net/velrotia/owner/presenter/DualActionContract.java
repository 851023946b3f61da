/*
 * Declares start and stop, plus adding or removing a favorite by shop and owner ids.
 */
package net.velrotia.owner.presenter;

public interface DualActionContract {
    void start();
    void addFavorite(String serviceShopId, String ownerId);

    void stop();
    void removeFavorite(String serviceShopId, String ownerId);

}
