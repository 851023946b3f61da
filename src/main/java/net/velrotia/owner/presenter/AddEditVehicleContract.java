/*
 * Declares saving a Vehicle and cancelling that save.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.bean.Vehicle;

public interface AddEditVehicleContract {
    void save(Vehicle vehicle);
    void cancel();

}
