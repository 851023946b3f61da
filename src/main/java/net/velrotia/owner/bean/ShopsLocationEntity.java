/*
 * Represents one map point, either a shop or a vehicle, as four strings plus latitude and
 * longitude doubles, and implements Parcelable so it can be put into an Intent or Bundle. A Parcel
 * is read back by position, so writeToParcel and the Parcel constructor must use the same order:
 * four strings, then latitude, then longitude. The framework uses CREATOR to rebuild single
 * instances and arrays.
 */
package net.velrotia.owner.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地图上的一个位置(商家位置或车辆位置)
 */
public class ShopsLocationEntity implements Parcelable {

    /**
     * 商家id，车辆位置时为空
     */
    private String serviceShopId;
    /**
     * 商家名称
     */
    private String name;
    /**
     * 城市
     */
    private String city;
    /**
     * 地址
     */
    private String addr;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;

    /**
     * Leaves both coordinates at 0.0, so an unset point looks the same as a real point at latitude
     * 0, longitude 0.
     */
    public ShopsLocationEntity() {
    }

    public String getServiceShopId() {
        return serviceShopId;
    }

    public void setServiceShopId(String serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a vehicle point with no shop id comes back as null.
        dest.writeString(serviceShopId);
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(addr);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping two reads would
     * silently put one field's value in another, not raise an error.
     */
    protected ShopsLocationEntity(Parcel in) {
        serviceShopId = in.readString();
        name = in.readString();
        city = in.readString();
        addr = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<ShopsLocationEntity> CREATOR = new Creator<ShopsLocationEntity>() {
        @Override
        public ShopsLocationEntity createFromParcel(Parcel in) {
            return new ShopsLocationEntity(in);
        }

        @Override
        public ShopsLocationEntity[] newArray(int size) {
            return new ShopsLocationEntity[size];
        }
    };
}
