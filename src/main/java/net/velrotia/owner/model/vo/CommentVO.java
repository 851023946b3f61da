/*
 * Response wrapper for one page of shop reviews; data holds that page's Comment list, which stays
 * null until set.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.Comment;

/**
 * 商家评价列表(一页)的返回
 */
public class CommentVO extends AbsVO<CommentVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 评价列表
         */
        private List<Comment> reviews;

        public List<Comment> getReviews() {
            return reviews;
        }

        public void setReviews(List<Comment> reviews) {
            this.reviews = reviews;
        }
    }
}
