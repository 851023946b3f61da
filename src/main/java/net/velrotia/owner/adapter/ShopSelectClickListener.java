/*
 * Passes the shop that ShopListAdapter stored as the tapped view's tag to the adapter's shop
 * listener, doing nothing when no listener is set.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import net.velrotia.owner.domain.DemandShops;

class ShopSelectClickListener implements View.OnClickListener {
    final ShopListAdapter adapter;

    ShopSelectClickListener(ShopListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onShopClick((DemandShops) v.getTag());
        }
    }
}
