/*
 * A no-argument retry signal, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

public interface RetryCallback extends BaseCallback, LifecycleCallback {

    void onRetry();

}
