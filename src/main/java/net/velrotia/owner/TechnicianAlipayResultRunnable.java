/*
 * Turns one Alipay result status string into user feedback on the UI thread.
 * TechnicianAlipayThread posts it with runOnUiThread so the Toast and the event post run there.
 * Only the success status posts an OrderStatusEvent through BusProvider; every other status only
 * shows a toast.
 */
package net.velrotia.owner;

import android.text.TextUtils;
import android.widget.Toast;

import net.velrotia.owner.common.BusProvider;
import net.velrotia.owner.event.OrderStatusEvent;

/**
 * 在主线程处理支付宝的结果状态：9000 为支付成功，发出订单状态事件（支付页随之关闭）；
 * 其它状态只提示。
 */
class TechnicianAlipayResultRunnable implements Runnable {

    final TechnicianPayActivity activity;
    final String resultStatus;

    TechnicianAlipayResultRunnable(TechnicianPayActivity activity, String resultStatus) {
        this.activity = activity;
        this.resultStatus = resultStatus;
    }

    @Override
    public void run() {
        //成功：9000
        //处理中：8000
        //订单支付失败：4000
        //用户取消：6001
        //网络连接错误：6002
        if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            TechnicianPayActivity.LOG.info("支付成功");
            BusProvider.getInstance().post(new OrderStatusEvent());
        } else if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(activity, "正在处理中", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            Toast.makeText(activity, "已取消支付", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultStatus, "6002")) {
            Toast.makeText(activity, "网络连接出错", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "订单支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
