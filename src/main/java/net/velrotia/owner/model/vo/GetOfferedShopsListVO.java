/*
 * Response type whose Data pairs an int notifyNum with a list of DemandShops.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.domain.DemandShops;

public class GetOfferedShopsListVO extends AbsVO<GetOfferedShopsListVO.Data>{

    public static class Data{

        /**
         * This is a primitive int, so it reads 0 when never set, while demandShopList stays null.
         */
        private int notifyNum;
        private List<DemandShops> demandShopList;

        public int getNotifyNum() {
            return notifyNum;
        }

        public void setNotifyNum(int notifyNum) {
            this.notifyNum = notifyNum;
        }

        public List<DemandShops> getDemandShopList() {
            return demandShopList;
        }

        public void setDemandShopList(List<DemandShops> demandShopList) {
            this.demandShopList = demandShopList;
        }
    }
}
