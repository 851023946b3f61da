/*
 * Declares loading vehicles, and deleting one by id and list position.
 */
package net.velrotia.owner.presenter;

public interface NotifyContract {
    void deleteVehicle(String vehicleId, int position);
    void loadVehicles();

}
