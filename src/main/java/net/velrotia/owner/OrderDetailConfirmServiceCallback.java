/*
 * Reports progress and outcome of confirming service for OrderDetailActivity. Loading start and
 * finish show and hide the shared loading dialog; success stores the new status name and posts an
 * OrderStatusNativeEvent through InstanceHolder, while an error or server message toasts a fixed
 * retry text and logs the details.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.event.OrderStatusNativeEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.view.StringPairCallback;

class OrderDetailConfirmServiceCallback implements StringPairCallback {

    final OrderDetailActivity activity;

    OrderDetailConfirmServiceCallback(OrderDetailActivity act) {
        activity = act;
    }

    @Override
    public void onStringPair(String first, String second) {
        activity.orderStatusName = second;
        // Unlike the cancel callbacks, both response strings go into the event unchanged, followed
        // by the activity's orderId.
        OrderStatusNativeEvent event = new OrderStatusNativeEvent(first,
                second,
                activity.orderId);
        InstanceHolder.getInstance().post(event);
    }

    @Override
    public void onError(int statusCode, Exception ex) {
        Toast.makeText(activity, "确认服务失败，稍后重试", Toast.LENGTH_SHORT).show();
        OrderDetailActivity.LOG.error("确认服务失败" + "responseCode:" +
                statusCode + ",errorMsg:" + ex.getMessage());
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(activity, "确认服务失败，稍后重试", Toast.LENGTH_SHORT).show();
        OrderDetailActivity.LOG.error("确认服务失败" + "errorMsg:" + message);
    }

    @Override
    public void onLoadStart() {
        // No message is set here, so the dialog shows whatever text an earlier callback last gave
        // it.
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
