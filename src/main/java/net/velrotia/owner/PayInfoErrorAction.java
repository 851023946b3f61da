/*
 * Error handler for loading the order's payment info. It logs the throwable and toasts, and unlike
 * the payment handlers it touches no loading dialog.
 */
package net.velrotia.owner;

import android.widget.Toast;

import rx.functions.Action1;

/**
 * 订单支付信息加载失败：提示
 */
class PayInfoErrorAction implements Action1<Throwable> {

    final TechnicianPayActivity activity;

    PayInfoErrorAction(TechnicianPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        TechnicianPayActivity.LOG.error("获取支付信息失败", throwable);
        Toast.makeText(activity, "获取支付信息失败", Toast.LENGTH_SHORT).show();
    }
}
