package net.velrotia.owner.presenter;

/**
 * Refreshes, or loads one page number; whether numbering starts at zero or one is left to
 * implementations.
 */
public interface PagedContract {
    void refresh();
    void loadPage(int page);
}
