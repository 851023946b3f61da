package net.velrotia.owner.view;

/**
 * Delivers a long difference value, plus the inherited error, message and lifecycle hooks.
 */
public interface DurationCallback extends BaseCallback, LifecycleCallback {

    void onDuration(long diff);

}
