/*
 * Declares selecting and deselecting with no arguments.
 */
package net.velrotia.owner.presenter;

public interface Selectable {
    void select();
    void deselect();

}
