/*
 * Declares a single refresh operation with no arguments.
 */
package net.velrotia.owner.presenter;

public interface Refreshable {
    void refresh();

}
