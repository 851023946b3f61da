/*
 * Payload with a notify count, a timeout flag and a list of DemandShops entries, each field stored
 * and returned as given.
 */
package net.velrotia.owner.data.vo;

import java.util.List;

import net.velrotia.owner.domain.DemandShops;

/**
 * 需求详情VO
 */
public class DemandShopsVO extends AbsVO<DemandShopsVO.Data> {


    public static class Data {
        private int notifyNum;
        /**
         * Defaults to false until assigned and is read through isTimeout.
         */
        private boolean timeout;
        /**
         * Null until set; the getter returns this same list, not a copy.
         */
        private List<DemandShops> demandShopList;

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
