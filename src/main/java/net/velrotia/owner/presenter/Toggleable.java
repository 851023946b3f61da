/*
 * Declares enabling and disabling with no arguments.
 */
package net.velrotia.owner.presenter;

public interface Toggleable {
    void enable();
    void disable();
}
