/*
 * Holds an account's coin totals, meaning the current amount, total spent and total received,
 * along with a list of per-entry Detail records. Each Detail keeps its bill time as epoch
 * milliseconds and derives a year-month-day string from it through one shared formatter, both when
 * the time is set and each time the string is read. All totals are boxed Longs, so an unset total
 * is null rather than 0.
 */
package net.velrotia.owner.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XiucheCoin {
    /**
     * One formatter instance is shared by every Detail; it uses the device's default time zone and
     * drops the time of day.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private Long coins;//修车币
    private Long outCoins;//总支出修车币
    private Long inCoins;//总收入修车币
    private List<Detail> coinDetails;

    public Long getCoins() {
        return coins;
    }

    public void setCoins(Long coins) {
        this.coins = coins;
    }

    public Long getOutCoins() {
        return outCoins;
    }

    public void setOutCoins(Long outCoins) {
        this.outCoins = outCoins;
    }

    public Long getInCoins() {
        return inCoins;
    }

    public void setInCoins(Long inCoins) {
        this.inCoins = inCoins;
    }

    public List<Detail> getCoinDetails() {
        return coinDetails;
    }

    public void setCoinDetails(List<Detail> coinDetails) {
        this.coinDetails = coinDetails;
    }

    /**
     * A non-static inner class, so constructing a Detail needs an enclosing XiucheCoin instance.
     */
    public class Detail {

        private Long id;
        private Long coinAmount;
        private String actionText;//获取,兑现
        private Long billDate;//日期
        private String remark;//备注
        private Long balance;//余额


        /**
         * Cached formatted form of billDate; setBillDate and getSimpleDate refresh it.
         */
        private String simpleDate;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getCoinAmount() {
            return coinAmount;
        }

        public void setCoinAmount(Long coinAmount) {
            this.coinAmount = coinAmount;
        }

        public String getActionText() {
            return actionText;
        }

        public void setActionText(String actionText) {
            this.actionText = actionText;
        }

        public Long getBillDate() {
            return billDate;
        }

        /**
         * Also refreshes simpleDate; a null date leaves any earlier simpleDate in place rather
         * than clearing it.
         */
        public void setBillDate(Long billDate) {
            this.billDate = billDate;
            if (this.billDate != null) {
                this.simpleDate = FORMAT.format(new Date(billDate));
            }
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Long getBalance() {
            return balance;
        }

        public void setBalance(Long balance) {
            this.balance = balance;
        }

        /**
         * Re-formats from billDate on every call, so the text follows the date even when billDate
         * was filled without going through setBillDate. Only when billDate is null does it return
         * the stored string, such as one passed to setSimpleDate.
         */
        public String getSimpleDate() {
            if (billDate != null) {
                this.simpleDate = FORMAT.format(new Date(billDate));
            }
            return simpleDate;
        }

        /**
         * A value set here is overwritten on the next getSimpleDate call whenever billDate is
         * non-null.
         */
        public void setSimpleDate(String simpleDate) {
            this.simpleDate = simpleDate;
        }
    }
}
