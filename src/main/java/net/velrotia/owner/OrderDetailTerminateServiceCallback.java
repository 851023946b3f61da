/*
 * Reports progress and outcome of a request to terminate service for OrderDetailActivity.
 * onLoadStart sets the loading dialog's message and shows it, onFinish hides it; success stores
 * the status name, toasts and posts an OrderStatusNativeEvent through InstanceHolder, and an error
 * or server message toasts a fixed retry text and logs the details.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.event.OrderStatusNativeEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.view.StringPairCallback;

class OrderDetailTerminateServiceCallback implements StringPairCallback {

    final OrderDetailActivity activity;

    OrderDetailTerminateServiceCallback(OrderDetailActivity act) {
        activity = act;
    }
    @Override
    public void onStringPair(String first, String second) {
        // The second response string becomes orderStatusName, and both strings then go into the
        // event with the activity's orderId.
        activity.orderStatusName = second;
        Toast.makeText(activity, "终止服务申请成功", Toast.LENGTH_SHORT).show();
        OrderStatusNativeEvent event = new OrderStatusNativeEvent(first, second,activity.orderId);
        InstanceHolder.getInstance().post(event);
    }

    @Override
    public void onError(int statusCode, Exception ex) {
        // The status code and exception message reach only the log; the user always sees the same
        // retry text.
        Toast.makeText(activity, "申请取消服务失败，稍后重试", Toast.LENGTH_SHORT).show();
        OrderDetailActivity.LOG.error("取消订单失败" + "responseCode:" +
                statusCode + ",errorMsg:" + ex.getMessage());

    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(activity, "申请取消服务失败，稍后重试", Toast.LENGTH_SHORT).show();
        OrderDetailActivity.LOG.error("取消订单失败" + "errorMsg:" + message);
    }

    @Override
    public void onLoadStart() {
        activity.loadingDialog.setMessage("申请终止服务中...");
        // Checking isShowing first keeps show from being called on a dialog that is already open.
        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
