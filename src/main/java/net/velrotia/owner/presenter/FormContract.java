package net.velrotia.owner.presenter;

public interface FormContract {
    void reset();
    /**
     * Coordinates arrive as strings; pageNo is the only numeric argument.
     */
    void submit(String mapCoordinates, String keyword, String category, String orderType, int pageNo, String cityCode, String authLevel, String districtCode);

}
