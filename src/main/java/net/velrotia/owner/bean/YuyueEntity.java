/*
 * Holds one booking as a bean that is read and written through getters and setters. id and
 * serviceOrderId are boxed Longs, so either may be null, and unboxing a null one into a long
 * throws NullPointerException. The status is kept both as a code and as a display name.
 */
package net.velrotia.owner.bean;

/**
 * Description : 预约Bean类
 */
public class YuyueEntity {

    private Long id;
    private String memo;
    /**
     * The date is kept as a String, and nothing here parses or checks its format.
     */
    private String reservationDate;
    /**
     * The code and the name are set separately, so nothing here keeps them matching.
     */
    private String reservationStatusCode;
    private String reservationStatusName;
    private String serviceCategory;
    /**
     * This is a Long here, while Comment keeps serviceOrderId as a String, so passing the value
     * between them needs a conversion.
     */
    private Long serviceOrderId;
    private String serviceShopName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServiceShopName() {
        return serviceShopName;
    }

    public void setServiceShopName(String serviceShopName) {
        this.serviceShopName = serviceShopName;
    }

    public String getReservationStatusCode() {
        return reservationStatusCode;
    }

    public void setReservationStatusCode(String reservationStatusCode) {
        this.reservationStatusCode = reservationStatusCode;
    }

    public String getReservationStatusName() {
        return reservationStatusName;
    }

    public void setReservationStatusName(String reservationStatusName) {
        this.reservationStatusName = reservationStatusName;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setServiceOrderId(Long serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public Long getServiceOrderId() {
        return serviceOrderId;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }
}// class YuyueEntity
