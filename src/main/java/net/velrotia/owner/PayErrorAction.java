/*
 * Error handler for the coins-only payment stream: it closes the activity's loading dialog, logs
 * the throwable and shows a generic failure toast.
 */
package net.velrotia.owner;

import android.widget.Toast;

import rx.functions.Action1;

/**
 * 只用修车币支付失败：关掉加载框并提示
 */
class PayErrorAction implements Action1<Throwable> {

    final TechnicianPayActivity activity;

    PayErrorAction(TechnicianPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        activity.loadingDialog.dismiss();
        TechnicianPayActivity.LOG.error("修车币支付失败", throwable);
        Toast.makeText(activity, "支付失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
