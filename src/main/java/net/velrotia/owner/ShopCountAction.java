/*
 * Subscriber action for pushed notify counts. While shopAdapter holds no rows, it stores the count
 * in shopCount and rewrites numberTV. Once rows exist, the value is dropped.
 */
package net.velrotia.owner;

import rx.functions.Action1;

/**
 * 显示已通知的商家数量。列表中已有商家时，标签显示的是商家数，不被通知数量覆盖
 */
class ShopCountAction implements Action1<Integer> {

    final GrabedShopsActivity activity;

    ShopCountAction(GrabedShopsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Integer notifyNum) {
        if (activity.shopAdapter.getCount() == 0) {
            activity.shopCount = notifyNum;
            activity.numberTV.setText("已通知" + notifyNum + "个商家");
        }
    }
}
