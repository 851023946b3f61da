/*
 * A bare completion signal, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

public interface DoneCallback extends BaseCallback, LifecycleCallback {

    void onDone();

}
