package net.velrotia.owner.presenter;

public interface FormContract {
    void reset();
    /**
     * Coordinates arrive as strings; catId is the only numeric argument.
     */
    void submit(String lat, String lng, String address, String shopId, int catId, String vehicleId, String content, String demandCode);

}
