package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.Vehicle;

/**
 * Does not extend BaseCallback or LifecycleCallback. It declares its own error, message and
 * lifecycle methods.
 */
public interface VehicleCallback {

    void onSelected(int id);

    void onDeleted(int id);

    void onMessage(String msg);

    void onError(int error, Exception e);

    /**
     * Variants of onMessage and onError that also carry an int code.
     */
    void onMessageCode(String msg, int code);

    void onErrorCode(int error, Exception e, int code);

    void onLoadStart();

    void onFinish();

    void onCountChanged(int count);

    void onVehicles(List<Vehicle> vehicles);
}
