/*
 * Reports the outcome of the registration request. A response dismisses the loading dialog and
 * shows a success toast; completion then opens Register114ResultActivity and closes this page.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.widget.Toast;

import net.velrotia.owner.data.vo.RegisterBesttoneVO;

import rx.Subscriber;

/**
 * 登记信息回调
 */
class RegisterCallback extends Subscriber<RegisterBesttoneVO> {

    final Register114Activity activity;

    RegisterCallback(Register114Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        Intent intent = new Intent(activity, Register114ResultActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Rx never calls onCompleted after onError, so after a failure the user stays on this page
     * with the toast and the logged message.
     */
    @Override
    public void onError(Throwable e) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "登记失败,稍后重试", Toast.LENGTH_SHORT).show();
        Register114Activity.logger.error("登记失败:" + e.getMessage());
    }

    @Override
    public void onNext(RegisterBesttoneVO registerBesttoneVO) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "登记成功", Toast.LENGTH_SHORT).show();
    }
}
