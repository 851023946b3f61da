/*
 * Declares a single tick operation with no arguments.
 */
package net.velrotia.owner.presenter;

public interface Tickable {
    void tick();
}
