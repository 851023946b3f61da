/*
 * Receives the order's payment info. When the body reports success and carries data, it binds the
 * info on the activity and only then requests the payment types. Otherwise it toasts the server
 * message, or a fixed text when that is empty.
 */
package net.velrotia.owner;

import android.text.TextUtils;
import android.widget.Toast;

import net.velrotia.owner.vo.technician.SearchPayInfoVO;

import rx.functions.Action1;

/**
 * 订单支付信息：成功时显示金额、修车币，再加载支付方式；否则提示。
 */
class PayInfoSuccessAction implements Action1<SearchPayInfoVO> {

    final TechnicianPayActivity activity;

    PayInfoSuccessAction(TechnicianPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(SearchPayInfoVO vo) {
        if (vo != null && vo.isSuccess() && vo.getData() != null) {
            activity.bindPayInfo(vo.getData());
            // Placed after bindPayInfo and only on this branch, so a failed info load never
            // requests the payment list.
            activity.loadPaymentTypes();
        } else {
            String msg = vo != null ? vo.getMsg() : null;
            Toast.makeText(activity, TextUtils.isEmpty(msg) ? "获取支付信息失败" : msg, Toast.LENGTH_SHORT).show();
        }
    }
}
