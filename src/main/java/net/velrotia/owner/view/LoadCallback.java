/*
 * Extends nothing and repeats the error, message, start and finish hooks, adding an empty-result
 * hook.
 */
package net.velrotia.owner.view;

public interface LoadCallback {
    void onError(int error, Exception e);

    void onMessage(String message);

    void onLoadStart();

    void onFinish();

    void onEmpty();

}
