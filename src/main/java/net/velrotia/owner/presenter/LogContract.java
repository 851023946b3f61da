/*
 * Declares start, stop, and removing a favorite with varargs extras.
 */
package net.velrotia.owner.presenter;

public interface LogContract {
    void start();
    void removeFavorite(String serviceShopId, Object... args);
    void stop();

}
