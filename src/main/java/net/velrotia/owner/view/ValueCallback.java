/*
 * Delivers a single string value, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

public interface ValueCallback extends BaseCallback, LifecycleCallback {

    void onValue(String value);

}
