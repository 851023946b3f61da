/*
 * Plain data holder for one location fix, with public fields written directly by the code that
 * gets the fix; it adds a longitude-first coordinate string and a readable dump of every field.
 */
package net.velrotia.map;

/**
 * 一次定位的结果
 */
public class LocationInfo {
    public double longitude; // 经度
    public double latitude; // 纬度
    public String province; // 省
    public String city; // 市
    public String cityCode; // 城市编码
    public String regionCode; // 区域编码
    public String district; // 区
    public String street; // 街道
    public String streetNumber; // 街道号码
    public String address; // 具体位置

    /**
     * "经度,纬度"，例如 "113.649644,34.75661"
     */
    public String getCoordinate() {
        // The doubles are joined with Java's default formatting, so longitude 113.0 and latitude
        // 34.5 give "113.0,34.5", not "113,34.5".
        return longitude + "," + latitude;
    }

    @Override
    public String toString() {
        // Strings are quoted and null fields print as null, for example city='null'.
        return "LocationInfo{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", district='" + district + '\'' +
                ", street='" + street + '\'' +
                ", streetNumber='" + streetNumber + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
