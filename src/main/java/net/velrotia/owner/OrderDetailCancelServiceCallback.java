/*
 * Reports progress and outcome of cancelling service for OrderDetailActivity. onLoadStart sets the
 * loading dialog's message and shows it, onFinish hides it; success updates orderStatusName,
 * toasts and posts an OrderStatusNativeEvent through InstanceHolder, and an error or server
 * message toasts one fixed retry text and logs the details.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.event.OrderStatusNativeEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.view.StringPairCallback;

class OrderDetailCancelServiceCallback implements StringPairCallback {
    final OrderDetailActivity activity;

    OrderDetailCancelServiceCallback(OrderDetailActivity act) {
        activity = act;
    }

    @Override
    public void onStringPair(String first, String second) {
        // The second response string becomes the activity's orderStatusName; first is ignored.
        activity.orderStatusName = second;
        Toast.makeText(activity, "已取消服务", Toast.LENGTH_SHORT).show();
        // Both of the first two event arguments are statusCodes[6], so the posted event does not
        // depend on the response strings.
        OrderStatusNativeEvent event = new OrderStatusNativeEvent(activity.statusCodes[6],
                activity.statusCodes[6],
                activity.orderId);
        InstanceHolder.getInstance().post(event);
    }

    @Override
    public void onError(int statusCode, Exception ex) {
        // The user sees the same retry text for both failure paths; the status code and exception
        // message go only to the log.
        Toast.makeText(activity, "取消服务失败，稍后重试", Toast.LENGTH_SHORT).show();
        OrderDetailActivity.LOG.error("取消订单失败" + "responseCode:" +
                statusCode + ",errorMsg:" + ex.getMessage());

    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(activity, "取消服务失败，稍后重试", Toast.LENGTH_SHORT).show();
        OrderDetailActivity.LOG.error("取消订单失败" + "errorMsg:" + message);

    }

    @Override
    public void onLoadStart() {
        activity.loadingDialog.setMessage("申请终止服务中...");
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
