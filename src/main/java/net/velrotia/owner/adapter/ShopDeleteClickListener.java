/*
 * Click handler for shop delete buttons: it reads the row position the adapter stored in the
 * button's tag and passes it to the adapter's delete listener, if one is set.
 */
package net.velrotia.owner.adapter;

import android.view.View;

class ShopDeleteClickListener implements View.OnClickListener {

    final ServiceShopAdapter adapter;

    ShopDeleteClickListener(ServiceShopAdapter serviceShopAdapter) {
        adapter = serviceShopAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.deleteListener != null) {
            int pos = (Integer) v.getTag();
            adapter.deleteListener.onShopDelete(pos);
        }
    }
}
