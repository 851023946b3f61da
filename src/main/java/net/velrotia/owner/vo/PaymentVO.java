/*
 * Response wrapper whose data holds the payment page address and its request parameters as plain
 * getter and setter fields.
 */
package net.velrotia.owner.vo;

import java.util.Map;

/**
 * 发起在线支付的返回：打开 requestUrl 并带上 parameters 即进入支付页面
 */
public class PaymentVO extends AbsVO<PaymentVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 支付页面地址
         */
        private String requestUrl;
        /**
         * 支付页面的请求参数
         */
        private Map<String, String> parameters;

        public String getRequestUrl() {
            return requestUrl;
        }

        public void setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
        }

        /**
         * Returns the stored map itself, not a copy, so changes by the caller alter this object;
         * it is null if never set.
         */
        public Map<String, String> getParameters() {
            return parameters;
        }

        public void setParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }
    }
}
