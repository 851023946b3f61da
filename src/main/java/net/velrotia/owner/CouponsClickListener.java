/*
 * Dispatches the coupon page's back button and two tab buttons to the TicketActivity it holds.
 * Both tabs write the shared specialOnly flag before reloading.
 */
package net.velrotia.owner;

import android.view.View;

/**
 * 优惠券页的返回按钮和两个标签：“优惠券”加载普通优惠券，“专享特权”加载专享特权。
 */
class CouponsClickListener implements View.OnClickListener {

    final TicketActivity activity;

    CouponsClickListener(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                activity.finish();
                break;
            case R.id.btn_ticket:
                // Set before loading, so the adapter labels and a later pull-to-refresh use the
                // same tab as this request.
                activity.specialOnly = false;
                activity.loadCoupons(false);
                break;
            case R.id.btn_spe_ticket:
                activity.specialOnly = true;
                activity.loadCoupons(true);
                break;
            default:
                break;
        }
    }
}
