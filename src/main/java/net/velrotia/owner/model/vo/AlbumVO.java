/*
 * Response type whose Data splits images into two ImageInfo lists, shop and owner, each with a
 * plain getter and setter.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.ImageInfo;

public class AlbumVO extends AbsVO<AlbumVO.Data>{


    public static class Data{
        /**
         * Neither list has an initializer, so each stays null until set.
         */
        private List<ImageInfo> shop;
        private List<ImageInfo> owner;

        public List<ImageInfo> getShop() {
            return shop;
        }

        public void setShop(List<ImageInfo> shop) {
            this.shop = shop;
        }

        public List<ImageInfo> getOwner() {
            return owner;
        }

        public void setOwner(List<ImageInfo> owner) {
            this.owner = owner;
        }
    }
}
