/*
 * Click listener holding one fixed PaymentPlatform; every click on its view passes that same
 * platform to the activity's startPay.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.domain.PaymentPlatform;

/**
 * 点一种支付方式即用它发起支付
 */
class PaymentPlatformClickListener implements View.OnClickListener {

    final TechnicianPayActivity activity;
    final PaymentPlatform payment;

    PaymentPlatformClickListener(TechnicianPayActivity activity, PaymentPlatform payment) {
        this.activity = activity;
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        activity.startPay(payment);
    }
}
