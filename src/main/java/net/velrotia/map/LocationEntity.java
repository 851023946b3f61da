/*
 * Plain holder for one location result. LocationService fills it from a fix, LocationStorage
 * writes and reads it as JSON, and its toString text is logged after each fix. The public fields
 * and no-argument constructor let both paths set values directly.
 */
package net.velrotia.map;

import javax.inject.Inject;

public class LocationEntity {
    public double longitude; // 经度
    public double latitude; // 纬度
    public String province; // 省
    public String city; // 市
    public String cityCode; // 城市编码
    public String district; // 区
    public String street; // 街道
    public String streetNumber; // 街道号码
    public String address; // 具体位置

    @Inject
    public LocationEntity() {

    }

    @Override
    public String toString() {
        return "LocationEntity{" +
                "mLongitude=" + longitude +
                ", mLatitude=" + latitude +
                ", mProvince='" + province + '\'' +
                ", mCity='" + city + '\'' +
                ", mCityCode='" + cityCode + '\'' +
                ", mDistrict='" + district + '\'' +
                ", mStreet='" + street + '\'' +
                ", mStreetNumber='" + streetNumber + '\'' +
                ", mAddress='" + address + '\'' +
                '}';
    }
}
