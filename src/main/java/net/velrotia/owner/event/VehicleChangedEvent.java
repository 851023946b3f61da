/*
 * Carries a Vehicle and an int type. The constants 1, 2 and 3 label add, edit and delete, but the
 * constructor accepts any int.
 */
package net.velrotia.owner.event;

import net.velrotia.owner.bean.Vehicle;

public class VehicleChangedEvent {
    public final static int TYPE_ADD = 1;
    public final static int TYPE_EDIT = 2;
    public final static int TYPE_DELETE = 3;

    public int type;
    public Vehicle vehicle;

    public VehicleChangedEvent(final Vehicle vehicle, final int type) {
        this.vehicle = vehicle;
        this.type = type;
    }
}
