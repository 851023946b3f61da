/*
 * Response wrapper for creating a reservation. Data carries the new reservation's status as a
 * YuYueStatus, and CancelYuYueVO reuses that nested type, so changing its fields changes both
 * responses.
 */
package net.velrotia.owner.model.vo;

/**
 * 创建预约的返回
 */
public class YuYueVO extends AbsVO<YuYueVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 新建预约的状态
         */
        private YuYueStatus reservationStatus;

        public YuYueStatus getReservationStatus() {
            return reservationStatus;
        }

        public void setReservationStatus(YuYueStatus reservationStatus) {
            this.reservationStatus = reservationStatus;
        }
    }

    /**
     * 预约状态
     */
    public static class YuYueStatus {

        /**
         * 预约id
         */
        private long id;
        /**
         * 预约状态编码
         */
        private String orderStatusCode;
        /**
         * 预约状态名称
         */
        private String orderStatusName;

        /**
         * Primitive long, so it reads 0 when never set.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getOrderStatusCode() {
            return orderStatusCode;
        }

        public void setOrderStatusCode(String orderStatusCode) {
            this.orderStatusCode = orderStatusCode;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }
    }
}
