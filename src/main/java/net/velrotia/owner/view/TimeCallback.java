package net.velrotia.owner.view;

/**
 * Delivers the saved vehicle's id, plus the inherited error, message and start/finish hooks.
 */
public interface TimeCallback extends BaseCallback, LifecycleCallback {

    void onVehicleSaved(long vehicleId);

}
