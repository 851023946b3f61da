/*
 * Runs the blocking PayTask.pay call off the main thread. It parses the raw result string with
 * PayResult and hands only its status to TechnicianAlipayResultRunnable on the UI thread.
 */
package net.velrotia.owner;

import com.alipay.sdk.app.PayTask;

import net.velrotia.owner.media.PayResult;

/**
 * 在后台线程调用支付宝支付（pay 会一直等到用户完成），结果交回主线程。
 */
class TechnicianAlipayThread extends Thread {

    final TechnicianPayActivity activity;
    final String orderInfo;

    TechnicianAlipayThread(TechnicianPayActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // PayTask is given the activity so the SDK can show its payment screen over it.
        PayTask aliPay = new PayTask(activity);
        String aliPayResult = aliPay.pay(orderInfo);
        TechnicianPayActivity.LOG.debug(aliPayResult);

        PayResult result = new PayResult(aliPayResult);
        // Only the status is forwarded; the rest of the result is logged raw above and not used
        // otherwise.
        activity.runOnUiThread(new TechnicianAlipayResultRunnable(activity, result.getResultStatus()));
    }
}
