package net.velrotia.owner.event;

import net.velrotia.owner.bean.Vehicle;

/**
 * type is not checked against these constants. Any int, and a null vehicle, are accepted.
 */
public class VehicleSelection {
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    public final static int TYPE_THREE = 3;

    public int type;
    public Vehicle vehicle;

    public VehicleSelection(final Vehicle vehicle, final int type) {
        this.vehicle = vehicle;
        this.type = type;
    }
}
