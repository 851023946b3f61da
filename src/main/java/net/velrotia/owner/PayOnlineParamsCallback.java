/*
 * Receives the Alipay order info string from the server and passes it to the activity's
 * queryPayResult. Both failure paths toast, log and make the Alipay button clickable again so the
 * user can retry. On success this callback leaves the button as it is. onLoadStart and onFinish do
 * nothing.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.view.ValueCallback;

class PayOnlineParamsCallback implements ValueCallback {
	final PayActivity activity;

	PayOnlineParamsCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValue(String orderInfo) {
		activity.queryPayResult(orderInfo);
		activity.LOG.info("获取在线支付参数成功.");
	}

	@Override
	public void onError(int responseCode, Exception ex) {
		Toast.makeText(activity, "获取支付宝支付参数失败", Toast.LENGTH_SHORT).show();
		activity.LOG.error("获取在线支付参数异常" + ",responseCode:" + responseCode + ";errorMsg:" + ex.getMessage());
		activity.mAlipayLL.setClickable(true);
	}

	@Override
	public void onMessage(String message) {
		Toast.makeText(activity, "获取支付宝支付参数失败", Toast.LENGTH_SHORT).show();
		activity.LOG.error("获取在线支付参数异常" + ",errorMsg:" + message);
		activity.mAlipayLL.setClickable(true);
	}

	@Override
	public void onLoadStart() {

	}

	@Override
	public void onFinish() {

	}
}
