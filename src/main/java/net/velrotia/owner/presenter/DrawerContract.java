/*
 * Declares opening and closing, with the same shape as Dismissable.
 */
package net.velrotia.owner.presenter;

public interface DrawerContract {
    void open();
    void close();
}
