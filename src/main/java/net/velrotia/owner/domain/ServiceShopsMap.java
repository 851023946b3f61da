/*
 * Places one service shop on a map by its id, its name and a two-element coordinate array.
 */
package net.velrotia.owner.domain;

/**
 * 地图上的服务店
 */
public class ServiceShopsMap {
    /**
     * id : 服务店id
     * name : 服务店名称
     * lngLat : 坐标，[0] 为经度，[1] 为纬度；没有坐标时为 null
     */

    private long id;
    private String name;
    /**
     * The array is stored and returned by reference, so writing to it changes this object, and it
     * must be checked for null before indexing.
     */
    private double[] lngLat;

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

    public double[] getLngLat() {
        return lngLat;
    }

    public void setLngLat(double[] lngLat) {
        this.lngLat = lngLat;
    }
}
