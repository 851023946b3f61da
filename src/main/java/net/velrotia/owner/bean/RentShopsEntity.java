/*
 * A shop a technician is attached to: an id, name, address, and a latitude and longitude stored as
 * doubles, all set and read without checks.
 */
package net.velrotia.owner.bean;

/**
 * 技师挂靠的门店
 */
public class RentShopsEntity {

    private long id;
    /**
     * 门店名称
     */
    private String name;
    /**
     * 门店地址
     */
    private String address;
    /**
     * 纬度
     */
    private double lat;
    /**
     * 经度
     */
    private double lng;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Latitude and longitude default to 0.0 when unset. Since 0.0 is a real point on the map, an
     * unset position cannot be told apart from one at those coordinates.
     */
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
