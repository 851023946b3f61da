/*
 * Response wrapper for one page of orders waiting for a review, with a flag telling whether
 * another page exists.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.ServiceOrder;

/**
 * 待评价订单(一页)的返回
 */
public class OrderNoCommentVO extends AbsVO<OrderNoCommentVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 待评价订单
         */
        private List<ServiceOrder> orderOfNotReviewList;
        /**
         * 是否还有下一页
         */
        private boolean isNextPage;

        public List<ServiceOrder> getOrderOfNotReviewList() {
            return orderOfNotReviewList;
        }

        public void setOrderOfNotReviewList(List<ServiceOrder> orderOfNotReviewList) {
            this.orderOfNotReviewList = orderOfNotReviewList;
        }

        /**
         * Primitive boolean, so it reads false when never set and the list then looks like the
         * last page.
         */
        public boolean isNextPage() {
            return isNextPage;
        }

        public void setIsNextPage(boolean isNextPage) {
            this.isNextPage = isNextPage;
        }
    }
}
