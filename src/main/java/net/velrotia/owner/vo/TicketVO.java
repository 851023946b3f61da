/*
 * Response wrapper for an owner's coupons or privileges. Its data holds a list of
 * ListCouponsEntity beans, each with an id, a face value or name, a usage tag and begin and end
 * dates. Every field is private and goes through a getter and setter pair that stores and returns
 * values as they are.
 */
package net.velrotia.owner.vo;

import java.util.List;

/**
 * 车主的优惠券或专享特权列表
 */
public class TicketVO extends AbsVO<TicketVO.DataEntity> {

    /**
     * 接口返回的 data
     */
    public static class DataEntity {

        /**
         * 优惠券列表
         */
        private List<ListCouponsEntity> listCoupons;

        /**
         * Returns the stored list itself, null if never set, so callers that iterate it must check
         * first.
         */
        public List<ListCouponsEntity> getListCoupons() {
            return listCoupons;
        }

        public void setListCoupons(List<ListCouponsEntity> listCoupons) {
            this.listCoupons = listCoupons;
        }

        /**
         * 一张优惠券
         */
        public static class ListCouponsEntity {

            /**
             * 优惠券id
             */
            private int id;
            /**
             * 面值/名称，详情页用作标题
             */
            private String par;
            /**
             * 用途，如"owner_service_order"(服务订单)、"owner_privilege"(专享特权)
             */
            private String usage;
            /**
             * 生效日期
             */
            private String beginDate;
            /**
             * 失效日期
             */
            private String endDate;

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

            /**
             * The tag is kept as raw text, so kinds are told apart only by string comparison.
             */
            public String getUsage() {
                return usage;
            }

            public void setUsage(String usage) {
                this.usage = usage;
            }

            /**
             * Both dates stay the strings received; nothing here parses them or checks their
             * format or order.
             */
            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }
    }
}
