/*
 * A no-argument reload signal, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

public interface ReloadCallback extends BaseCallback, LifecycleCallback {

    void onReload();

}
