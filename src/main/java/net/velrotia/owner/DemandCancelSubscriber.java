/*
 * Wraps a demand-cancel request in GrabedShopsActivity's loading dialog: the dialog is shown when
 * the subscription starts and dismissed on completion or error. Every reply's message is toasted.
 * Only a successful reply posts UpdateDemandListEvent through InstanceHolder and finishes the
 * activity.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.data.vo.DemandCancelVO;
import net.velrotia.owner.event.UpdateDemandListEvent;
import net.velrotia.owner.media.InstanceHolder;

import rx.Subscriber;

class DemandCancelSubscriber extends Subscriber<DemandCancelVO> {

    final GrabedShopsActivity activity;

    DemandCancelSubscriber(GrabedShopsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike the other callbacks, onStart calls isShowing with no null check, so loadingDialog
        // must exist before this subscriber is subscribed.
        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // An error shows a fixed toast; the stack trace goes only to standard error.
        throwable.printStackTrace();
        Toast.makeText(activity, "取消失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(DemandCancelVO entity) {
        String msg = entity.getMsg();
        Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
        if (entity.isSuccess()) {
            InstanceHolder.getInstance().post(new UpdateDemandListEvent());
            activity.finish();
        }
    }
}
