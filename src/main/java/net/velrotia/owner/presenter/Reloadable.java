/*
 * Declares a single reload operation with no arguments.
 */
package net.velrotia.owner.presenter;

public interface Reloadable {
    void reload();

}
