/*
 * Reuses the specialOnly flag set by the tab buttons, so a refresh repeats the request of the tab
 * chosen last.
 */
package net.velrotia.owner;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新当前标签的券列表
 */
class CouponsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final TicketActivity activity;

    CouponsRefreshListener(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadCoupons(activity.specialOnly);
    }
}
