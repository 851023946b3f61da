/*
 * Handles the server's reply to a payment request made with one chosen PaymentPlatform. It closes
 * the activity's loading dialog first, then routes the returned data by the platform's plugin id.
 * The Alipay id turns the parameters into an order string with toOrderInfo and runs it on a
 * TechnicianAlipayThread, and the WeChat id hands the parameters to the activity. Any other id
 * opens a pay page with the whole data, and every failure ends in a short toast.
 */
package net.velrotia.owner;

import android.text.TextUtils;
import android.widget.Toast;

import java.util.Map;

import net.velrotia.owner.domain.PaymentPlatform;
import net.velrotia.owner.vo.PaymentVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发起支付的结果：先关掉加载框，再按支付方式继续——支付宝交给支付宝 SDK，微信交给微信，
 * 其它方式（如快钱）打开支付网页。失败时提示。
 */
class PayCallback implements Callback<PaymentVO> {

    /**
     * These are matched against getPluginId with TextUtils.equals, so a null plugin id simply
     * falls through to the pay-page branch.
     */
    static final String PLUGIN_ALIPAY = "alipayMobilePlugin";
    static final String PLUGIN_WECHAT = "weixinpayMobilePlugin";

    final TechnicianPayActivity activity;
    final PaymentPlatform payment;

    PayCallback(TechnicianPayActivity activity, PaymentPlatform payment) {
        this.activity = activity;
        this.payment = payment;
    }

    @Override
    public void onResponse(Call<PaymentVO> call, Response<PaymentVO> response) {
        activity.loadingDialog.dismiss();
        PaymentVO vo = response.body();
        // A reply counts as failed on an HTTP error, a missing body, a false success flag or
        // missing data. The server's message is shown when it has one, otherwise the fixed text.
        if (!response.isSuccessful() || vo == null || !vo.isSuccess() || vo.getData() == null) {
            String msg = vo != null ? vo.getMsg() : null;
            Toast.makeText(activity, TextUtils.isEmpty(msg) ? "支付失败，请稍后重试" : msg, Toast.LENGTH_SHORT).show();
            return;
        }
        PaymentVO.Data data = vo.getData();
        String pluginId = payment.getPluginId();
        if (TextUtils.equals(pluginId, PLUGIN_ALIPAY)) {
            new TechnicianAlipayThread(activity, toOrderInfo(data.getParameters())).start();
        } else if (TextUtils.equals(pluginId, PLUGIN_WECHAT)) {
            activity.payWithWeChat(data.getParameters());
        } else {
            activity.openPayPage(data);
        }
    }

    @Override
    public void onFailure(Call<PaymentVO> call, Throwable t) {
        activity.loadingDialog.dismiss();
        TechnicianPayActivity.LOG.error("发起支付失败", t);
        Toast.makeText(activity, "支付失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * 支付宝的订单串：参数按 key="value" 写出，以 & 连接，例如 partner="2088"&total_fee="0.01"。
     * 没有参数时为空串。
     */
    static String toOrderInfo(Map<String, String> parameters) {
        StringBuilder sb = new StringBuilder();
        if (parameters != null) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                // Each entry becomes key="value", with & written before every entry but the first.
                // For example a=1, b=2 gives a="1"&b="2", in the map's own iteration order.
                sb.append(entry.getKey()).append("=\"").append(entry.getValue()).append("\"");
            }
        }
        return sb.toString();
    }
}
