/*
 * Wraps an ArrayList of ServiceShopsMap entries as the response payload; the list is null until
 * set, and the getter returns that same list.
 */
package net.velrotia.owner.data.vo;

import java.util.ArrayList;

import net.velrotia.owner.domain.ServiceShopsMap;

public class ServiceShopsMapVO extends AbsVO<ServiceShopsMapVO.Data> {

    public static class Data {
        private ArrayList<ServiceShopsMap> shopList;

        public ArrayList<ServiceShopsMap> getShopList() {
            return shopList;
        }

        public void setShopList(ArrayList<ServiceShopsMap> shopList) {
            this.shopList = shopList;
        }
    }
}
