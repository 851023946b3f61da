/*
 * Response wrapper for confirming an order; data reports the status the order moved to, as a code
 * and a display name.
 */
package net.velrotia.owner.model.vo;

/**
 * 确认订单的返回
 */
public class ConfirmOrderVO extends AbsVO<ConfirmOrderVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 订单新的状态编码
         */
        private String orderStatusCode;
        /**
         * 订单新的状态名称
         */
        private String orderStatusName;

        /**
         * Holds whatever code the server sent; this class does not check it against known status
         * codes.
         */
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
