/*
 * Opens the detail page of a tapped coupon, looking it up in the activity's coupons list by
 * adapter position.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;

import net.velrotia.owner.common.adapter.BaseRecyclerAdapter;
import net.velrotia.owner.vo.TicketVO;

/**
 * 点一张券打开券详情，带上券 id（"couponId"）和面值（"par"，用作详情页标题）。
 */
class CouponItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    final TicketActivity activity;

    CouponItemClickListener(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Assumes position indexes activity.coupons. The adapter must show that same list, or the
        // wrong coupon opens or an IndexOutOfBoundsException is thrown.
        TicketVO.DataEntity.ListCouponsEntity coupon = activity.coupons.get(position);
        Intent intent = new Intent(activity, TicketDetailActivity.class);
        intent.putExtra("couponId", coupon.getId());
        intent.putExtra("par", coupon.getPar());
        activity.startActivity(intent);
    }
}
