/*
 * Runs on the main thread with the status code from AlipayPayThread and turns it into a toast and
 * a log line. Only a success status submits the payment to the activity. Every path ends by making
 * the Alipay button clickable again.
 */
package net.velrotia.owner;

import android.text.TextUtils;
import android.widget.Toast;

class AlipayResultHandler implements Runnable {
	final AlipayPayThread thread;
	final String result;

	AlipayResultHandler(AlipayPayThread thread, String result) {
		this.thread = thread;
		this.result = result;
	}

	@Override
	public void run() {
		// A null or empty status skips every toast, but the button below is still re-enabled.
		if (!TextUtils.isEmpty(result)) {
			//成功：9000
			//处理中：8000
			//订单支付失败：4000
			//用户取消：6001
			//网络连接错误：6002
			if (TextUtils.equals(result, "9000")) {
				// Only 9000 calls submitPayment; 8000 shows a processing toast and submits
				// nothing.
				thread.activity.submitPayment();
				// 支付成功
				Toast.makeText(thread.activity, "支付成功", Toast.LENGTH_SHORT).show();
				thread.activity.LOG.info("支付成功");
			} else if (TextUtils.equals(result, "8000")) {
				Toast.makeText(thread.activity, "正在处理中", Toast.LENGTH_SHORT).show();
				thread.activity.LOG.error("正在处理中");
			} else if (TextUtils.equals(result, "4000")) {
				Toast.makeText(thread.activity, "订单支付失败", Toast.LENGTH_SHORT).show();
				thread.activity.LOG.error("订单支付失败");
			} else if (TextUtils.equals(result, "6001")) {
				Toast.makeText(thread.activity, "已取消支付", Toast.LENGTH_SHORT).show();
				thread.activity.LOG.error("用户中途取消");
			} else if (TextUtils.equals(result, "6002")) {
				Toast.makeText(thread.activity, "网络连接出错", Toast.LENGTH_SHORT).show();
				thread.activity.LOG.error("网络连接出错");
			} else {
				// 其它状态
				Toast.makeText(thread.activity, "出错了，稍后重试", Toast.LENGTH_SHORT).show();
				thread.activity.LOG.error("出错了，稍后重试");
			}
		}
		// This runs whatever the status, so the user can tap Alipay again after any outcome.
		thread.activity.mAlipayLL.setClickable(true);
	}
}
