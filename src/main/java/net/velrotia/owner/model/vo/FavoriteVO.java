/*
 * Response type whose Data holds the favourite ServiceShop list, which is null until set.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.ServiceShop;

public class FavoriteVO extends AbsVO<FavoriteVO.Data>{

    public static class Data{
        private List<ServiceShop> favorites;

        public List<ServiceShop> getFavorites() {
            return favorites;
        }

        public void setFavorites(List<ServiceShop> favorites) {
            this.favorites = favorites;
        }
    }
}
