package net.velrotia.owner.presenter;

/**
 * setLoading takes the new state directly instead of separate show and hide calls.
 */
public interface LoadingView {
    void init();
    void showMessage(String message);
    void setLoading(boolean loading);
}
