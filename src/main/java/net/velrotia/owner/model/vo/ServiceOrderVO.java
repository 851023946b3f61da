/*
 * Response wrapper for one page of the owner's vehicle service orders, together with a flag for
 * whether a further page exists.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.ServiceOrder;

/**
 * 车辆服务订单(一页)的返回
 */
public class ServiceOrderVO extends AbsVO<ServiceOrderVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 服务订单
         */
        private List<ServiceOrder> orderList;
        /**
         * 是否还有下一页
         */
        private boolean isNextPage;

        public List<ServiceOrder> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<ServiceOrder> orderList) {
            this.orderList = orderList;
        }

        /**
         * Reads false when never set, so a response without the flag looks like the last page.
         */
        public boolean isNextPage() {
            return isNextPage;
        }

        public void setIsNextPage(boolean isNextPage) {
            this.isNextPage = isNextPage;
        }
    }
}
