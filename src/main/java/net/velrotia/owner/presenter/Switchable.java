/*
 * Declares an on and off pair with no arguments.
 */
package net.velrotia.owner.presenter;

public interface Switchable {
    void on();
    void off();
}
