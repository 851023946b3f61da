/*
 * Response wrapper for a shop's detail page: the floor area as a whole number and a list of
 * ShopInfo entries.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.ShopInfo;

/**
 * 店铺详情的返回
 */
public class ShopDetailVO extends AbsVO<ShopDetailVO.Data> {

    /**
     * 接口返回的 data
     */
    public static class Data {

        /**
         * 店铺面积
         */
        private int floorSpace;
        /**
         * 店铺信息项
         */
        private List<ShopInfo> shopInfo;

        /**
         * Primitive int, so an area the server leaves out reads 0.
         */
        public int getFloorSpace() {
            return floorSpace;
        }

        public void setFloorSpace(int floorSpace) {
            this.floorSpace = floorSpace;
        }

        public List<ShopInfo> getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(List<ShopInfo> shopInfo) {
            this.shopInfo = shopInfo;
        }
    }
}
