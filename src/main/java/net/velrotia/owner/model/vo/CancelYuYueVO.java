/*
 * Response wrapper for cancelling a reservation; data reuses YuYueVO.YuYueStatus, so it carries
 * the reservation id and its new status code and name.
 */
package net.velrotia.owner.model.vo;

/**
 * 取消预约的返回
 */
public class CancelYuYueVO extends AbsVO<CancelYuYueVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 取消后预约的状态
         */
        private YuYueVO.YuYueStatus reservationStatus;

        public YuYueVO.YuYueStatus getReservationStatus() {
            return reservationStatus;
        }

        public void setReservationStatus(YuYueVO.YuYueStatus reservationStatus) {
            this.reservationStatus = reservationStatus;
        }
    }
}
