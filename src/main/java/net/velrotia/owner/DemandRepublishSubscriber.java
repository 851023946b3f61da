/*
 * Wraps a republish request in GrabedShopsActivity's loading dialog, shown in onStart and
 * dismissed on completion or error. An error prints the stack trace and shows a fixed failure
 * toast. Each reply's message is toasted, and a successful reply posts UpdateDemandListEvent, but
 * the activity stays open.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.data.vo.DemandRepublishVO;
import net.velrotia.owner.event.UpdateDemandListEvent;
import net.velrotia.owner.media.InstanceHolder;

import rx.Subscriber;

class DemandRepublishSubscriber extends Subscriber<DemandRepublishVO> {

    final GrabedShopsActivity activity;

    DemandRepublishSubscriber(GrabedShopsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart calls isShowing with no null check, so loadingDialog must already exist when
        // this subscriber is subscribed.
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
        throwable.printStackTrace();
        Toast.makeText(activity, "重新发布失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(DemandRepublishVO entity) {
        String msg = entity.getMsg();
        Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
        if (entity.isSuccess()) {
            InstanceHolder.getInstance().post(new UpdateDemandListEvent());
        }
    }
}
