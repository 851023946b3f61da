/*
 * A no-argument refresh signal, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

public interface RefreshCallback extends BaseCallback, LifecycleCallback {

    void onRefresh();

}
