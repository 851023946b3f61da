/*
 * Response wrapper for converting repair coins to money; the deductible amount stays a string as
 * sent and has to be parsed before any arithmetic.
 */
package net.velrotia.owner.model.vo;

/**
 * 修车币兑换金额的返回
 */
public class MoneyCoinsVO extends AbsVO<MoneyCoinsVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 修车币可抵扣的金额
         */
        private String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
