/*
 * Opens the shop detail screen for the shop whose map info window was tapped. It passes the shop
 * id as a string and starts the screen from the map activity held by the marker listener.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;

import net.velrotia.owner.domain.ServiceShopsMap;

class ShopInfoWindowClickListener implements View.OnClickListener{

    final ServiceShopsMap shop;
    final ShopMarkerClickListener parent;

    ShopInfoWindowClickListener(ShopMarkerClickListener parent, ServiceShopsMap shop) {
        this.parent = parent;
        this.shop = shop;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(parent.activity, ShopsDetailActivity.class);
        intent.putExtra("serviceShopId", String.valueOf(shop.getId()));
        parent.activity.startActivity(intent);
    }
}
