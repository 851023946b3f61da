/*
 * Runs one Alipay payment for the given order string on its own thread rather than the UI thread.
 * PayTask.pay returns a raw result string, which PayResult parses. Only the status code is handed
 * back to the main thread, where AlipayResultHandler reacts to it.
 */
package net.velrotia.owner;

import com.alipay.sdk.app.PayTask;

import net.velrotia.owner.media.PayResult;

class AlipayPayThread extends Thread {
	final PayActivity activity;
	final String orderInfo;

	AlipayPayThread(PayActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		PayTask aliPay = new PayTask(activity);
		// 检查终端是否存在支付宝认证账户
		boolean accountExists = aliPay.checkAccountIfExist();
		activity.LOG.info("终端是否存在支付宝认证账户:" + accountExists);

		// 调用支付的方法
		String aliPayResult = aliPay.pay(orderInfo);

		PayResult result = new PayResult(aliPayResult);
		String resultStatus = result.getResultStatus();
		// 在主线程处理支付结果
		activity.runOnUiThread(new AlipayResultHandler(this, resultStatus));

		activity.LOG.info("alipay sdk version:" + aliPay.getVersion());
		activity.LOG.debug(aliPayResult);
	}
}
