/*
 * Reports progress and outcome of agreeing to cancel an order for OrderDetailActivity. onLoadStart
 * and onFinish show and hide the activity's shared loading dialog; success posts an
 * OrderStatusNativeEvent through InstanceHolder, while an error or server message is toasted and
 * logged.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.event.OrderStatusNativeEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.view.StringPairCallback;

class OrderDetailAgreeCancelCallback implements StringPairCallback {

    final OrderDetailActivity activity;

    OrderDetailAgreeCancelCallback(OrderDetailActivity act) {
        activity = act;
    }

    @Override
    public void onStringPair(String first, String second) {
        // The status code comes from statusCodes[8], not from the response; only the second
        // response string is passed on and first is ignored.
        OrderStatusNativeEvent event = new OrderStatusNativeEvent(activity.statusCodes[8], second, activity.orderId);
        InstanceHolder.getInstance().post(event);
        OrderDetailActivity.LOG.info("同意取消订单成功");
    }

    @Override
    public void onError(int statusCode, Exception ex) {
        Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        OrderDetailActivity.LOG.info("同意取消订单失败" + "responseCode:" + statusCode + ",errorMsg:" + ex.getMessage());

    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        OrderDetailActivity.LOG.info("同意取消订单失败" + "errorMsg:" + message);

    }

    @Override
    public void onLoadStart() {
        activity.loadingDialog.setMessage("同意取消中...");
        // Checking isShowing first keeps the shared dialog from being shown twice when it is
        // already open.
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
