/*
 * Declares a single loadMe operation with no arguments.
 */
package net.velrotia.owner.presenter;

public interface MeContract {
    void loadMe();

}
