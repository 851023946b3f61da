/*
 * Response wrapper for requesting a login verification code; data carries the code as a string,
 * which is null until set.
 */
package net.velrotia.owner.model.vo;

/**
 * 获取登录验证码的返回
 */
public class GetCodeVO extends AbsVO<GetCodeVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 验证码
         */
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
