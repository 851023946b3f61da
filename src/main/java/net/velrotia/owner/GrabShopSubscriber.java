/*
 * Reports the result of a GrabShopTask, which picks a shop for a demand, to GrabedShopsActivity.
 * The activity comes from the task, and the task's shop supplies the demand id for the next page.
 * Every dialog call is guarded by isShowing, so repeated callbacks neither show the dialog twice
 * nor dismiss a hidden one.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.widget.Toast;

import net.velrotia.owner.data.vo.DemandSelectVO;

import rx.Subscriber;

/**
 * 选择商家的结果。成功后打开该需求的意向订单界面，本界面关闭
 */
class GrabShopSubscriber extends Subscriber<DemandSelectVO> {

    final GrabedShopsActivity.GrabShopTask task;
    final GrabedShopsActivity activity;

    GrabShopSubscriber(GrabedShopsActivity.GrabShopTask task) {
        this.task = task;
        // Taken once at construction, so every callback acts on the same activity.
        this.activity = task.activity();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        throwable.printStackTrace();
        Toast.makeText(activity, "选择商家失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(DemandSelectVO entity) {
        // The server message is shown for success and failure alike, before the branch.
        Toast.makeText(activity, entity.getMsg(), Toast.LENGTH_SHORT).show();
        if (entity.isSuccess()) {
            Intent intent = new Intent(activity, IntentionOrderActivity.class);
            // Sent as a string extra, e.g. demand id 42 becomes "42".
            intent.putExtra("demandId", String.valueOf(task.shop.getDemandId()));
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
