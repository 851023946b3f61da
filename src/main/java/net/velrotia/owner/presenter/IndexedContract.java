package net.velrotia.owner.presenter;

/**
 * Loads items and selects one by integer index; the allowed index range is left to
 * implementations.
 */
public interface IndexedContract {
    void load();
    void select(int index);

}
