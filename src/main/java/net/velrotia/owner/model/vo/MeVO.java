/*
 * Response wrapper for the owner's personal space: profile fields, point balance, the number of
 * orders waiting for a review and the owner's vehicles. Primitive counts read 0 and object fields
 * read null when never set; gender is boxed so an unset value is not confused with 0.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.Vehicle;

/**
 * 车主个人空间的返回
 */
public class MeVO extends AbsVO<MeVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 车主id
         */
        private long id;
        /**
         * 姓名
         */
        private String realName;
        /**
         * 手机号
         */
        private String mobile;
        /**
         * 性别：0 男，1 女
         */
        private Integer gender;
        /**
         * 积分
         */
        private int point;
        /**
         * 头像地址
         */
        private String avatar;
        /**
         * 待评价订单数
         */
        private int toReviewOrderCount;
        /**
         * 车主的车辆
         */
        private List<Vehicle> ownerVehicles;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Boxed, so null means the gender is not set; 0 is male and 1 female per the field's rule,
         * and unboxing null into an int would throw a NullPointerException.
         */
        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Primitive int, so a missing count reads 0 and looks the same as no pending reviews.
         */
        public int getToReviewOrderCount() {
            return toReviewOrderCount;
        }

        public void setToReviewOrderCount(int toReviewOrderCount) {
            this.toReviewOrderCount = toReviewOrderCount;
        }

        /**
         * Null until set, so code that loops over the vehicles needs a null check.
         */
        public List<Vehicle> getOwnerVehicles() {
            return ownerVehicles;
        }

        public void setOwnerVehicles(List<Vehicle> ownerVehicles) {
            this.ownerVehicles = ownerVehicles;
        }
    }
}
