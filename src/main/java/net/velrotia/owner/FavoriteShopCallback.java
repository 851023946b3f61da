/*
 * Turns an adapter delete request into a presenter call: it looks up the shop at that position and
 * passes its id, as a string, plus the position to removeFavorite.
 */
package net.velrotia.owner;

import net.velrotia.owner.adapter.ServiceShopAdapter;
import net.velrotia.owner.bean.ServiceShop;

class FavoriteShopCallback implements ServiceShopAdapter.OnShopDeleteListener {

    final FavoriteActivity activity;

    FavoriteShopCallback(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShopDelete(int position) {
        ServiceShop shop = activity.adapter.getShop(position);
        activity.presenter.removeFavorite(String.valueOf(shop.getId()),position);
    }
}
