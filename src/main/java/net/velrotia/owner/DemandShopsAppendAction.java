/*
 * Appends a further batch of shops to GrabedShopsActivity's shop adapter. For each new shop that
 * has a position string, it adds a map marker keyed by that shop's row index in the adapter.
 */
package net.velrotia.owner;

import android.text.TextUtils;

import java.util.List;

import net.velrotia.owner.domain.DemandShops;

import rx.functions.Action1;

class DemandShopsAppendAction implements Action1<List<DemandShops>> {

    final GrabedShopsActivity activity;

    DemandShopsAppendAction(GrabedShopsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<DemandShops> shops) {
        appendShops(shops);
    }

    public void appendShops(List<DemandShops> shops) {
        int i;
        // A null or empty batch leaves the adapter and the map unchanged.
        if (shops != null && !shops.isEmpty()) {
            activity.shopAdapter.addShops(shops);
            // Marker indexes are the new rows' adapter indexes. With 2 rows and 3 new shops, the
            // count is 5, so the markers get 2, 3 and 4.
            i = activity.shopAdapter.getCount() - shops.size() - 1;
            int size = shops.size();
            for (int j = 0; j < size; j++) {
                GrabedShopsActivity.LOG.info("i=" + j);
                i++;
                String pos = shops.get(j).getServiceShopPos();
                GrabedShopsActivity.LOG.info("pos:" + i);
                // A shop with a null or empty position gets no marker, but the index still
                // advances, so later markers keep their own row numbers.
                if (!TextUtils.isEmpty(pos)) {
                    activity.addShopMarker(i, pos);
                }
            }
        }
    }
}
