/*
 * Reports a booking cancellation back to YuyueDetailActivity. The activity's cancelDialog is shown
 * at load start and dismissed at finish. On success it updates the status text, the status code
 * and the button label. An error or a message shows the same fixed toast.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.view.TwoStringCallback;

class YuyueDetailCancelCallback implements TwoStringCallback {
    final YuyueDetailActivity activity;

    YuyueDetailCancelCallback(YuyueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStrings(String statusCode, String statusName) {
        activity.mStatusTV.setText(statusName);
        activity.statusCode = statusCode;
        // Gives the button a new fixed label. What the button does when clicked is handled in the
        // activity.
        activity.mBtn.setText("查看其他商家");
    }

    @Override
    public void onLoadStart() {
        activity.cancelDialog.show();
    }

    @Override
    public void onFinish() {
        activity.cancelDialog.dismiss();
    }

    @Override
    public void onError(int error, Exception e) {
        Toast.makeText(activity, "取消失败，稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(String msg) {
        // msg is not shown. The toast uses the same fixed text as onError.
        Toast.makeText(activity, "取消失败，稍后重试", Toast.LENGTH_SHORT).show();
    }
}
