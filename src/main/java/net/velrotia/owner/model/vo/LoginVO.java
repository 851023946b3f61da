/*
 * Response wrapper for login; data carries the owner id as a boxed Long, so unlike the primitive
 * ids elsewhere it can be null.
 */
package net.velrotia.owner.model.vo;

/**
 * 登录的返回
 */
public class LoginVO extends AbsVO<LoginVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 车主id
         */
        private Long ownerId;

        public Long getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(Long ownerId) {
            this.ownerId = ownerId;
        }
    }
}
