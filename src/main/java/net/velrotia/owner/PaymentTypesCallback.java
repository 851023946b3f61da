/*
 * Handles the reply to the payment-platform list request. A successful HTTP reply whose body
 * reports success and carries data passes its services list to showPaymentPlatforms. Any other
 * reply, and a network failure in onFailure, ends in the same toast, and only onFailure logs.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.vo.PaymentPlatformListVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付方式列表的结果：成功时把支付方式逐行列出，失败时提示。
 */
class PaymentTypesCallback implements Callback<PaymentPlatformListVO> {

    final TechnicianPayActivity activity;

    PaymentTypesCallback(TechnicianPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PaymentPlatformListVO> call, Response<PaymentPlatformListVO> response) {
        PaymentPlatformListVO vo = response.body();
        if (response.isSuccessful() && vo != null && vo.isSuccess() && vo.getData() != null) {
            activity.showPaymentPlatforms(vo.getData().getServices());
        } else {
            Toast.makeText(activity, "获取支付方式失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<PaymentPlatformListVO> call, Throwable t) {
        TechnicianPayActivity.LOG.error("获取支付方式失败", t);
        Toast.makeText(activity, "获取支付方式失败", Toast.LENGTH_SHORT).show();
    }
}
