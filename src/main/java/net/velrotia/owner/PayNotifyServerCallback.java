/*
 * Handles the reply after the server is told a payment went through. Success posts an
 * OrderStatusNativeEvent with the flow number, the pay source and the activity's order id. It then
 * opens PayResultActivity with the order and shop ids. Errors and messages log and toast the
 * failure and stay on the pay screen. onFinish makes the Alipay button clickable again for either
 * outcome.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.widget.Toast;

import net.velrotia.owner.event.OrderStatusNativeEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.view.StringPairCallback;

class PayNotifyServerCallback implements StringPairCallback {
	final PayActivity activity;

	PayNotifyServerCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStringPair(String flowNo, String paySource) {
		OrderStatusNativeEvent event = new OrderStatusNativeEvent(flowNo, paySource, activity.orderId);
		InstanceHolder.getInstance().post(event);

		Intent intent = new Intent(activity, PayResultActivity.class);
		intent.putExtra("orderId", activity.orderId);
		intent.putExtra("serviceShopId", activity.serviceShopId);
		activity.startActivity(intent);

		// The pay screen is finished after the result screen starts, so pressing back there does
		// not return to it.
		activity.finish();
	}

	@Override
	public void onError(int responseCode, Exception ex) {
		activity.LOG.error("通知服务器支付成功失败" + ",responseCode:" + responseCode + ";errorMsg:" + ex.getMessage());
		Toast.makeText(activity, "通知服务器已付款失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onMessage(String message) {
		activity.LOG.error("通知服务器支付成功失败" + "errorMsg:" + message);
		Toast.makeText(activity, "通知服务器已付款失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onLoadStart() {

	}

	@Override
	public void onFinish() {
		activity.mAlipayLL.setClickable(true);
	}
}
