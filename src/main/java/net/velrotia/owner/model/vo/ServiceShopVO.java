/*
 * Response type whose Data carries a ServiceShop list under shopList, which is null until set.
 * ServiceShopDetailVO holds one shop instead.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.ServiceShop;

public class ServiceShopVO extends AbsVO<ServiceShopVO.Data> {

    public static class Data{

        private List<ServiceShop> shopList;

        public List<ServiceShop> getShopList() {
            return shopList;
        }

        public void setShopList(List<ServiceShop> shopList) {
            this.shopList = shopList;
        }
    }

}
