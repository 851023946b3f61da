/*
 * Declares clearing a selection, and selecting by int index.
 */
package net.velrotia.owner.presenter;

public interface SelectorContract {
    void clear();
    void select(int index);

}
