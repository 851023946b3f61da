/*
 * Result handler for paying with coins only. It closes the loading dialog, then either toasts
 * success and posts an OrderStatusEvent on the shared bus, or toasts the server message with a
 * fixed fallback.
 */
package net.velrotia.owner;

import android.text.TextUtils;
import android.widget.Toast;

import net.velrotia.owner.common.BusProvider;
import net.velrotia.owner.event.OrderStatusEvent;
import net.velrotia.owner.vo.BaseRespVO;

import rx.functions.Action1;

/**
 * 只用修车币支付的结果：成功时发出订单状态事件（支付页随之关闭），否则提示。
 */
class PaySuccessAction implements Action1<BaseRespVO> {

    final TechnicianPayActivity activity;

    PaySuccessAction(TechnicianPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(BaseRespVO vo) {
        activity.loadingDialog.dismiss();
        if (vo != null && vo.isSuccess()) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            // The bus event is the only success signal sent from here; this class itself does not
            // finish the activity.
            BusProvider.getInstance().post(new OrderStatusEvent());
        } else {
            String msg = vo != null ? vo.getMsg() : null;
            Toast.makeText(activity, TextUtils.isEmpty(msg) ? "支付失败，请稍后重试" : msg, Toast.LENGTH_SHORT).show();
        }
    }
}
