/*
 * Response type whose Data wraps one ServiceOrder as orderDetail, which is null until set.
 */
package net.velrotia.owner.model.vo;

import net.velrotia.owner.bean.ServiceOrder;

public class OrderDetailVO extends AbsVO<OrderDetailVO.Data>{

    public static class Data{

        private ServiceOrder orderDetail;

        public ServiceOrder getOrderDetail() {
            return orderDetail;
        }

        public void setOrderDetail(ServiceOrder orderDetail) {
            this.orderDetail = orderDetail;
        }
    }
}
