/*
 * Receives the coin deduction amount for the pay screen and recomputes what the user still owes.
 * onSuccess passes the data to updateMoneyDisplay; the other callbacks do nothing. That method
 * shows the deduction and sets the activity's payPrice. It then shows either the pay type choices
 * or the confirm button.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.MoneyCoinsVO;

class PayMoneyCoinsCallback implements ModelCallback<MoneyCoinsVO.Data> {
	final PayActivity activity;

	PayMoneyCoinsCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(MoneyCoinsVO.Data result, Object... params) {
		updateMoneyDisplay(result, params);
	}

	@Override
	public void onFailure(String message, Object... params) {

	}

	@Override
	public void onException(int responseCode, Exception ex, Object... params) {

	}

	@Override
	public void onFinish(Object... params) {

	}

	/**
	 * 更新修车币抵扣金额和实付金额的显示
	 */
	public void updateMoneyDisplay(MoneyCoinsVO.Data result, Object... params) {
		//修改显示修车币抵扣金额
		String money = result.getMoney();
		String format = activity.getResources().getString(R.string.price);
		activity.mXiuchebiMoneyTV.setText(String.format(format, money));

		//根据应付金额和抵扣金额切换支付方式
		double payPriceDeuble = Double.valueOf(activity.shifuPrice) - Double.valueOf(money);
		if (payPriceDeuble <= 0) {
			activity.payPrice = "0.00";
			activity.mPayTypeLL.setVisibility(View.GONE);
			activity.mSurePayBtn.setVisibility(View.VISIBLE);
		} else {
			activity.payPrice = String.format("%.2f", payPriceDeuble);
			activity.mPayTypeLL.setVisibility(View.VISIBLE);
			activity.mSurePayBtn.setVisibility(View.GONE);
		}

		activity.mShifuTV.setText(String.format(format, activity.payPrice));
	}
}
