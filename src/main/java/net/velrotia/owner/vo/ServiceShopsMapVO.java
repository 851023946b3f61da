/*
 * Response wrapper whose Data holds a list of ServiceShopsMap entries under shopList.
 */
package net.velrotia.owner.vo;

import java.util.ArrayList;

import net.velrotia.owner.domain.ServiceShopsMap;

public class ServiceShopsMapVO extends AbsVO<ServiceShopsMapVO.Data> {


    public static class Data {

        /**
         * Typed as ArrayList rather than List, so setShopList accepts only ArrayList instances. It
         * reads null until set.
         */
        private ArrayList<ServiceShopsMap> shopList;

        public ArrayList<ServiceShopsMap> getShopList() {
            return shopList;
        }

        public void setShopList(ArrayList<ServiceShopsMap> shopList) {
            this.shopList = shopList;
        }
    }
}
