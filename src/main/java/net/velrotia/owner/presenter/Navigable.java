/*
 * Declares next and previous navigation steps with no arguments.
 */
package net.velrotia.owner.presenter;

public interface Navigable {
    void next();
    void previous();
}
