/*
 * Response wrapper for a coupon's detail. Its data wraps one nested Coupon bean holding an id, a
 * face value or name, usage notes and a code. Both levels are plain getter and setter beans
 * without checks.
 */
package net.velrotia.owner.vo;

/**
 * 优惠券详情
 */
public class TicketDetailVO extends AbsVO<TicketDetailVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 优惠券
         */
        private Coupon coupon;

        /**
         * The field starts null, so callers must check the result before reading the coupon's
         * fields.
         */
        public Coupon getCoupon() {
            return coupon;
        }

        public void setCoupon(Coupon coupon) {
            this.coupon = coupon;
        }

        /**
         * 优惠券详情
         */
        public static class Coupon {

            /**
             * 优惠券id
             */
            private int id;
            /**
             * 面值/名称
             */
            private String par;
            /**
             * 使用说明
             */
            private String detail;
            /**
             * 券码
             */
            private String code;

            /**
             * Primitive int, so an id that was never set reads 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPar() {
                return par;
            }

            public void setPar(String par) {
                this.par = par;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
