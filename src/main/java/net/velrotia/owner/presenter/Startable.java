/*
 * Declares a start and stop pair with no arguments.
 */
package net.velrotia.owner.presenter;

public interface Startable {
    void start();
    void stop();
}
