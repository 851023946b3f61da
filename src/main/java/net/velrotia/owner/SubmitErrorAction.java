/*
 * Error handler for the demand publish chain. It logs the throwable, closes the loading dialog and
 * re-enables the submit view so the user can retry, then shows a toast.
 */
package net.velrotia.owner;

import android.text.TextUtils;
import android.widget.Toast;

import rx.functions.Action1;

/**
 * 需求发布失败：关掉发布中对话框，提交按钮恢复可点，提示失败原因
 */
class SubmitErrorAction implements Action1<Throwable> {

    final TechnicianDemandActivity activity;

    SubmitErrorAction(TechnicianDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        TechnicianDemandActivity.logger.error("发布需求失败", throwable);
        activity.loadingDialog.dismiss();
        activity.findViewById(R.id.submitTV).setClickable(true);
        // 服务端拒绝时带回它的提示；网络等错误只提示发布失败
        String msg = throwable instanceof IllegalStateException ? throwable.getMessage() : null;
        Toast.makeText(activity, TextUtils.isEmpty(msg) ? "发布失败，请稍后重试" : msg, Toast.LENGTH_SHORT).show();
    }
}
