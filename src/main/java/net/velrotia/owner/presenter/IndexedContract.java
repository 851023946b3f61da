/*
 * Declares cancelling, and loading a page by int number.
 */
package net.velrotia.owner.presenter;

public interface IndexedContract {
    void cancel();
    void loadPage(int page);

}
