/*
 * Response type whose Data wraps a single ServiceShop as shop. ServiceShopVO carries a list of the
 * same type.
 */
package net.velrotia.owner.model.vo;

import net.velrotia.owner.bean.ServiceShop;

public class ServiceShopDetailVO extends AbsVO<ServiceShopDetailVO.Data>{

    public static class Data{
        private ServiceShop shop;

        public ServiceShop getShop() {
            return shop;
        }

        public void setShop(ServiceShop shop) {
            this.shop = shop;
        }
    }
}
