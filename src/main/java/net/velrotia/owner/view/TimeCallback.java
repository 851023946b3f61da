package net.velrotia.owner.view;

/**
 * Delivers a single long time value, plus the inherited error, message and start/finish hooks.
 */
public interface TimeCallback extends BaseCallback, LifecycleCallback {

    void onTime(long time);

}
