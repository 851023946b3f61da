/*
 * Carries one location result, coordinates plus city and address text, in fields that stay
 * publicly writable.
 */
package net.velrotia.owner.event;

/**
 * 定位完成的事件，定位失败时带的是默认城市的坐标
 */
public class LocationEvent {
    public double latitude;
    public double longitude;
    public String city;
    public String address;

    /**
     * Latitude comes before longitude in this argument list.
     */
    public LocationEvent(double latitude, double longitude, String city, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
    }
}
