/*
 * Response wrapper whose Data holds a list of DemandShops, an int notifyNum and a boolean timeout
 * flag. Each value is stored and returned unchanged.
 */
package net.velrotia.owner.vo;

import java.util.List;

import net.velrotia.owner.domain.DemandShops;

public class DemandShopsVO extends AbsVO<DemandShopsVO.Data> {

    public static class Data {
        /**
         * Kept by reference and null until setDemandShopList runs.
         */
        private List<DemandShops> demandShopList;
        /**
         * When never set, notifyNum reads 0 and timeout reads false, so a missing value cannot be
         * told from those defaults.
         */
        private int notifyNum;
        private boolean timeout;

        public int getNotifyNum() {
            return notifyNum;
        }

        public void setNotifyNum(int notifyNum) {
            this.notifyNum = notifyNum;
        }

        public boolean isTimeout() {
            return timeout;
        }

        public void setTimeout(boolean timeout) {
            this.timeout = timeout;
        }

        public List<DemandShops> getDemandShopList() {
            return demandShopList;
        }

        public void setDemandShopList(List<DemandShops> demandShopList) {
            this.demandShopList = demandShopList;
        }
    }
}
