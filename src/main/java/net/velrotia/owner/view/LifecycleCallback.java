/*
 * Start and finish hooks around a load; many callbacks here combine it with BaseCallback.
 */
package net.velrotia.owner.view;

public interface LifecycleCallback {

    void onLoadStart();

    void onFinish();

}
