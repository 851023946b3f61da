package net.velrotia.owner.view;

/**
 * Delivers the published demand's id, plus the inherited error, message and lifecycle hooks.
 */
public interface DurationCallback extends BaseCallback, LifecycleCallback {

    void onDemandPublished(long demandId);

}
