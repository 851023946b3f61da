package net.velrotia.owner.presenter;

/**
 * Cancels, or loads one page number; whether numbering starts at zero or one is left to
 * implementations.
 */
public interface PagedContract {
    void cancel();
    void loadPage(int page);
}
