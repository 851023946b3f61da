/*
 * Response wrapper for one technician's detail. Its data holds identity, contact, skill and review
 * figures as plain bean fields. The getter and setter pairs store and return values as given, with
 * no checks or copies.
 */
package net.velrotia.owner.vo;

import java.util.List;

/**
 * 技师详情
 */
public class TechnicianInfoVO extends AbsVO<TechnicianInfoVO.Data> {

    /**
     * 技师信息
     */
    public static class Data {

        /**
         * 技师id
         */
        private long id;
        /**
         * 姓名
         */
        private String name;
        /**
         * 联系电话
         */
        private String mobile;
        /**
         * 头像地址
         */
        private String avatar;
        /**
         * 技能等级
         */
        private String skillLevel;
        /**
         * 从业年限
         */
        private int seniority;
        /**
         * 已服务单数
         */
        private int serviceCount;
        /**
         * 评分
         */
        private float reviewScore;
        /**
         * 主修车系
         */
        private List<String> vehicleMakes;

        /**
         * Primitive long, so an id that was never set reads 0, not null.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSkillLevel() {
            return skillLevel;
        }

        public void setSkillLevel(String skillLevel) {
            this.skillLevel = skillLevel;
        }

        /**
         * Seniority and service count are ints that read 0 when never set.
         */
        public int getSeniority() {
            return seniority;
        }

        public void setSeniority(int seniority) {
            this.seniority = seniority;
        }

        public int getServiceCount() {
            return serviceCount;
        }

        public void setServiceCount(int serviceCount) {
            this.serviceCount = serviceCount;
        }

        /**
         * A float that reads 0.0f when never set, so an unset score can't be told apart from a
         * real zero.
         */
        public float getReviewScore() {
            return reviewScore;
        }

        public void setReviewScore(float reviewScore) {
            this.reviewScore = reviewScore;
        }

        /**
         * Returns the stored list itself; it is null if never set, and changes by the caller alter
         * this object.
         */
        public List<String> getVehicleMakes() {
            return vehicleMakes;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here.
         */
        public void setVehicleMakes(List<String> vehicleMakes) {
            this.vehicleMakes = vehicleMakes;
        }
    }
}
