/*
 * Opens ShopsDetailActivity for the activity's demand shop, passing isShowYuYue as false and
 * serviceShopId converted to a string.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;

class IntentionOrderClickListener implements View.OnClickListener {
    final IntentionOrderActivity activity;

    IntentionOrderClickListener(IntentionOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks before demandShops is set do nothing.
        if (activity.demandShops != null) {
            Intent intent = new Intent(activity, ShopsDetailActivity.class);
            intent.putExtra("isShowYuYue", false);
            intent.putExtra("serviceShopId", String.valueOf(activity.demandShops.getServiceShopId()));
            activity.startActivity(intent);
        }
    }
}
