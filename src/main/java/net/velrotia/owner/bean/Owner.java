/*
 * Holds a vehicle owner's profile and vehicle list and flattens it into a Parcel so it can pass
 * between screens. writeToParcel and the Parcel constructor must keep the same field order,
 * because Parcel values carry no names. CREATOR is what the platform uses to rebuild an instance.
 */
package net.velrotia.owner.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 车主信息，在页面之间以 Parcelable 传递
 */
public class Owner implements Parcelable {

    /**
     * 车主id
     */
    private String id;
    /**
     * 姓名
     */
    private String name;
    /**
     * 手机号
     */
    private String phoneNum;
    /**
     * 性别：0 男，1 女；未设置时为 null
     */
    private Integer gender;
    /**
     * 积分
     */
    private String integral;
    /**
     * 头像地址
     */
    private String headerIconUrl;
    /**
     * 待评价订单数
     */
    private int toReviewOrderCount;
    /**
     * 车主的车辆
     */
    private List<Vehicle> ownerVehicleList;

    public Owner() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getHeaderIconUrl() {
        return headerIconUrl;
    }

    public void setHeaderIconUrl(String headerIconUrl) {
        this.headerIconUrl = headerIconUrl;
    }

    public int getToReviewOrderCount() {
        return toReviewOrderCount;
    }

    public void setToReviewOrderCount(int toReviewOrderCount) {
        this.toReviewOrderCount = toReviewOrderCount;
    }

    public List<Vehicle> getOwnerVehicleList() {
        return ownerVehicleList;
    }

    public void setOwnerVehicleList(List<Vehicle> ownerVehicleList) {
        this.ownerVehicleList = ownerVehicleList;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phoneNum);
        // writeValue keeps a null gender distinct from 0, which writeInt could not do.
        dest.writeValue(gender);
        dest.writeString(integral);
        dest.writeString(headerIconUrl);
        dest.writeInt(toReviewOrderCount);
        // Vehicle must itself be Parcelable. A null list is written as a marker and read back as
        // null.
        dest.writeTypedList(ownerVehicleList);
    }

    protected Owner(Parcel in) {
        id = in.readString();
        name = in.readString();
        phoneNum = in.readString();
        // Reads back whatever writeValue stored, including null. The cast holds because only an
        // Integer or null is ever written.
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        integral = in.readString();
        headerIconUrl = in.readString();
        // Must stay in the same position as the matching writeInt. Adding a field to only one of
        // the two methods shifts every later read.
        toReviewOrderCount = in.readInt();
        // Rebuilds each vehicle through Vehicle.CREATOR into a new list rather than the one that
        // was written.
        ownerVehicleList = in.createTypedArrayList(Vehicle.CREATOR);
    }

    public static final Creator<Owner> CREATOR = new Creator<Owner>() {
        @Override
        public Owner createFromParcel(Parcel in) {
            return new Owner(in);
        }

        @Override
        public Owner[] newArray(int size) {
            // Lets the platform size arrays of owners; every slot starts null.
            return new Owner[size];
        }
    };
}
