package net.velrotia.owner.presenter;

/**
 * Receives an error only as display text, with no code or exception.
 */
public interface ErrorListener {
    void showError(String error);

}
