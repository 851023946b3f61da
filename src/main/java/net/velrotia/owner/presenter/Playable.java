/*
 * Declares play and pause operations with no arguments.
 */
package net.velrotia.owner.presenter;

public interface Playable {
    void play();
    void pause();
}
