/* Stand-in for Baidu location SDK's BDLocation: one location result with its result code and address parts. */
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    /**
     * This stub has no setters, so only code in this package, such as LocationClient, can fill
     * these fields, unlike the Baidu SDK's BDLocation, which has public setters such as
     * setLatitude.
     */
    int locType;
    double latitude;
    double longitude;
    String province;
    String city;
    String cityCode;
    String district;
    String street;
    String streetNumber;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    /** The whole address, joined from its parts as the SDK gives it. */
    public String getAddrStr() {
        if (city == null) {
            return null;
        }
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{province, city, district, street, streetNumber}) {
            if (part != null) {
                address.append(part);
            }
        }
        return address.toString();
    }
}
