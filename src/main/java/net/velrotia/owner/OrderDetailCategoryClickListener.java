/*
 * Opens ADActivity for one order category, passing a url built from a fixed page address with the
 * category id appended as the serviceOrderItemId value, so id 42 ends the url with
 * serviceOrderItemId=42.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;

import net.velrotia.owner.bean.ServiceOrder;

class OrderDetailCategoryClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final ServiceOrder.Category category;

    OrderDetailCategoryClickListener(OrderDetailActivity act, ServiceOrder.Category cat) {
        activity = act;
        category = cat;
    }

    @Override
    public void onClick(View v) {
        //进入广告界面
        Intent adIntent = new Intent(activity, ADActivity.class);
        adIntent.putExtra("url", "http://www.autorepair.example/mobile/owner/bh.html?serviceOrderItemId=" + category.getId());
        activity.startActivity(adIntent);
    }
}
