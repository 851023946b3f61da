/*
 * Callback for the request that selects Alipay as the payment method. Success starts the Alipay
 * payment and posts a FlagHolder. Errors and server messages show the same failure toast and log
 * line. The loading dialog shows at start and is dismissed at finish.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.event.FlagHolder;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.view.StringPairCallback;

class PayAlipayCallback implements StringPairCallback {
	final PayActivity activity;

	PayAlipayCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStringPair(String payParams, String orderId) {
		activity.payWithAlipay();
		// The FlagHolder's checked is left at its default here, while PayOfflineCallback sets it
		// to true.
		InstanceHolder.getInstance().post(new FlagHolder());
	}

	@Override
	public void onError(int responseCode, Exception ex) {
		Toast.makeText(activity, "选择支付宝支付失败", Toast.LENGTH_SHORT).show();
		activity.LOG.error("选择支付宝支付失败" + "onFailure:" + ex.getMessage());
	}

	@Override
	public void onMessage(String message) {
		Toast.makeText(activity, "选择支付宝支付失败", Toast.LENGTH_SHORT).show();
		activity.LOG.error("选择支付宝支付失败" + "onFailure:" + message);
	}

	@Override
	public void onLoadStart() {
		activity.loadingDialog.show();
	}

	@Override
	public void onFinish() {
		activity.loadingDialog.dismiss();
	}
}
