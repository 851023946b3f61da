package net.velrotia.owner.presenter;

/**
 * submitInfo takes the plate number, vehicle type and model as raw strings.
 */
public interface VehicleSubmitter {
    void reset();
    void submitInfo(String plateNum, String vehicleType, String model);

}
