/*
 * Handles the reply to choosing offline payment. Success opens OfflinePayResultActivity with
 * request code 100 and posts a FlagHolder with checked set to true. Errors and messages toast and
 * log the failure. The loading dialog is shown at the start and dismissed at the finish.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.widget.Toast;

import net.velrotia.owner.event.FlagHolder;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.view.StringPairCallback;

class PayOfflineCallback implements StringPairCallback {
	final PayActivity activity;

	PayOfflineCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStringPair(String payParams, String orderId) {
		// The result screen is started without extras; neither string argument is passed on.
		Intent intent = new Intent(activity, OfflinePayResultActivity.class);
		activity.startActivityForResult(intent, 100);
		FlagHolder flagHolder = new FlagHolder();
		flagHolder.checked = true;
		InstanceHolder.getInstance().post(flagHolder);
	}

	@Override
	public void onError(int responseCode, Exception ex) {
		Toast.makeText(activity, "线下支付失败", Toast.LENGTH_SHORT).show();
		activity.LOG.error("线下支付失败" + "onFailure:" + ex.getMessage());
	}

	@Override
	public void onMessage(String message) {
		Toast.makeText(activity, "线下支付失败", Toast.LENGTH_SHORT).show();
		activity.LOG.error("线下支付失败" + "onFailure:" + message);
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
