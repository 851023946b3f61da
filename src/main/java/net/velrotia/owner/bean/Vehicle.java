/*
 * Holds a car in one of two uses. As an owner's registered vehicle it carries the plate, VIN,
 * engine number and mileage plus a summary of its latest service order. As a series or model entry
 * under a brand it uses mainly id, name and logo. Plain accessors expose every field without
 * checks. The four transient booleans (delete button, deleting, loading, selected) are list-row UI
 * state and are not written to the Parcel, so an instance rebuilt from a Parcel always starts with
 * them false. writeToParcel and the Parcel constructor walk the same 19 fields in the same order.
 */
package net.velrotia.owner.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆：既是车主的车(id 为车主车辆id，vehicleId 为车型id)，也用作品牌下的车系/车型条目
 */
public class Vehicle implements Parcelable {

    /**
     * 车主车辆id；车系/车型条目中为车系/车型id
     */
    private long id;
    /**
     * 车型id
     */
    private Long vehicleId;
    /**
     * 车系/车型名称
     */
    private String name;
    /**
     * 车辆全称
     */
    private String vehicleName;
    /**
     * 品牌id
     */
    private Long makeId;
    /**
     * 品牌logo地址
     */
    private String logo;
    /**
     * 车牌前缀，如"京A"
     */
    private String vehicleNumberPrefix;
    /**
     * 车牌号(不含前缀)
     */
    private String vehicleNumber;
    /**
     * 购车日期
     */
    private String buyDate;
    /**
     * 发动机号
     */
    private String engineNumber;
    /**
     * 车架号
     */
    private String vin;
    /**
     * 行驶里程
     */
    private String vehicleMileage;
    /**
     * 是否有服务订单，有时下列订单字段有值
     */
    private boolean serviced;
    /**
     * 最近服务订单时间
     */
    private String serviceOrderTime;
    /**
     * 最近服务订单号
     */
    private String sn;
    /**
     * 最近服务商家
     */
    private String serviceShopName;
    /**
     * 最近服务项目
     */
    private String serviceCategory;
    /**
     * 最近服务订单金额
     */
    private String totalPrice;
    /**
     * 最近服务订单状态
     */
    private String statusName;
    /**
     * 列表是否显示删除按钮(界面状态)
     */
    private transient boolean showDelBtn;
    /**
     * 是否正在删除(界面状态)
     */
    private transient boolean delete;
    /**
     * 是否正在加载(界面状态)
     */
    private transient boolean loading;
    /**
     * 是否被选中(界面状态)
     */
    private transient boolean selected;

    /**
     * Leaves id at 0, vehicleId and makeId null, serviced false and all strings null.
     */
    public Vehicle() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Boxed, so it is null when never set, unlike id, which defaults to 0. Unboxing a null into a
     * long throws NullPointerException.
     */
    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    /**
     * Also boxed and null when never set, so check it before unboxing.
     */
    public Long getMakeId() {
        return makeId;
    }

    public void setMakeId(Long makeId) {
        this.makeId = makeId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getVehicleNumberPrefix() {
        return vehicleNumberPrefix;
    }

    public void setVehicleNumberPrefix(String vehicleNumberPrefix) {
        this.vehicleNumberPrefix = vehicleNumberPrefix;
    }

    /**
     * Holds only the part after the prefix. Neither getter joins them, so the shown plate is
     * getVehicleNumberPrefix() followed by this value.
     */
    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Kept as text. Nothing here parses the date or checks its format.
     */
    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Kept as text, so it may not be numeric. Parse it defensively where arithmetic is needed.
     */
    public String getVehicleMileage() {
        return vehicleMileage;
    }

    public void setVehicleMileage(String vehicleMileage) {
        this.vehicleMileage = vehicleMileage;
    }

    public boolean isServiced() {
        return serviced;
    }

    /**
     * Does not clear or check the order fields, so keeping them consistent with this flag is up to
     * the caller.
     */
    public void setServiced(boolean serviced) {
        this.serviced = serviced;
    }

    public String getServiceOrderTime() {
        return serviceOrderTime;
    }

    public void setServiceOrderTime(String serviceOrderTime) {
        this.serviceOrderTime = serviceOrderTime;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getServiceShopName() {
        return serviceShopName;
    }

    public void setServiceShopName(String serviceShopName) {
        this.serviceShopName = serviceShopName;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    /**
     * A string keeps the amount exactly as received, with no floating-point rounding.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public boolean isShowDelBtn() {
        return showDelBtn;
    }

    /**
     * This and the following setters change only in-memory row state. None of it is parcelled, so
     * it is lost whenever the object crosses a Parcel.
     */
    public void setShowDelBtn(boolean showDelBtn) {
        this.showDelBtn = showDelBtn;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // writeValue writes a type tag before the value, which lets a null Long survive the round
        // trip. writeLong would fail to unbox it.
        dest.writeValue(vehicleId);
        dest.writeString(name);
        dest.writeString(vehicleName);
        dest.writeValue(makeId);
        dest.writeString(logo);
        dest.writeString(vehicleNumberPrefix);
        dest.writeString(vehicleNumber);
        dest.writeString(buyDate);
        dest.writeString(engineNumber);
        dest.writeString(vin);
        dest.writeString(vehicleMileage);
        // Written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte((byte) (serviced ? 1 : 0));
        dest.writeString(serviceOrderTime);
        dest.writeString(sn);
        dest.writeString(serviceShopName);
        dest.writeString(serviceCategory);
        dest.writeString(totalPrice);
        dest.writeString(statusName);
    }

    /**
     * Reads in exactly the write order. Adding a field means inserting the write and the read at
     * matching positions; otherwise every later field shifts and gets another field's value.
     */
    protected Vehicle(Parcel in) {
        id = in.readLong();
        // readValue returns null or a Long depending on the tag written by writeValue, so the cast
        // keeps a null intact.
        vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        vehicleName = in.readString();
        makeId = (Long) in.readValue(Long.class.getClassLoader());
        logo = in.readString();
        vehicleNumberPrefix = in.readString();
        vehicleNumber = in.readString();
        buyDate = in.readString();
        engineNumber = in.readString();
        vin = in.readString();
        vehicleMileage = in.readString();
        serviced = in.readByte() != 0;
        serviceOrderTime = in.readString();
        sn = in.readString();
        serviceShopName = in.readString();
        serviceCategory = in.readString();
        totalPrice = in.readString();
        statusName = in.readString();
    }

    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
}
