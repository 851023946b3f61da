/*
 * Response wrapper whose Data holds three int counts, mechanicCount, rentShopCount and shopCount,
 * and two lists, one of Technician and one of ServiceShop.
 */
package net.velrotia.owner.vo;

import java.util.List;

import net.velrotia.owner.bean.ServiceShop;
import net.velrotia.owner.bean.Technician;

/**
 * 首页接口返回的数据
 */
public class IndexVO extends AbsVO<IndexVO.Data> {

    public static class Data {
        /**
         * The counts are set separately from the lists. Nothing here makes mechanicCount equal
         * mechanicList.size() or shopCount equal shopList.size(), and rentShopCount has no list of
         * its own.
         */
        private int mechanicCount;
        private int rentShopCount;
        private int shopCount;
        /**
         * Both lists are kept by reference and read null until set.
         */
        private List<Technician> mechanicList;
        private List<ServiceShop> shopList;

        public void setMechanicCount(int mechanicCount) {
            this.mechanicCount = mechanicCount;
        }

        public void setRentShopCount(int rentShopCount) {
            this.rentShopCount = rentShopCount;
        }

        public void setShopCount(int shopCount) {
            this.shopCount = shopCount;
        }

        public int getMechanicCount() {
            return mechanicCount;
        }

        public int getRentShopCount() {
            return rentShopCount;
        }

        public int getShopCount() {
            return shopCount;
        }

        public List<Technician> getMechanicList() {
            return mechanicList;
        }

        public void setMechanicList(List<Technician> mechanicList) {
            this.mechanicList = mechanicList;
        }

        public List<ServiceShop> getShopList() {
            return shopList;
        }

        public void setShopList(List<ServiceShop> shopList) {
            this.shopList = shopList;
        }
    }

}
