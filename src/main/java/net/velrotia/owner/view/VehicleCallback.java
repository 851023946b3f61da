/*
 * Extends nothing and declares hooks for a vehicle list with per-row deletion. The delete start,
 * delete finish and deleted events carry the row position. It also has plain message and error
 * hooks, load start and finish, and a full vehicle list delivery.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.Vehicle;

public interface VehicleCallback {

    void onDeleteStart(int position);

    void onDeleteFinish(int position);

    void onMessage(String msg);

    void onError(int error, Exception e);

    /**
     * Variants of onMessage and onError that also carry the row position.
     */
    void onMessageCode(String msg, int position);

    void onErrorCode(int error, Exception e, int position);

    void onLoadStart();

    void onFinish();

    void onVehicleDeleted(int position);

    void onVehicles(List<Vehicle> vehicles);
}
