/*
 * Observable source built around one push message. On subscribe, it parses the message's params
 * JSON with the activity's shared Gson into a PushDemandVO, and emits the notify count only when
 * the demand id matches the activity's demandId. The stream then completes, and any exception
 * while parsing goes to onError instead.
 */
package net.velrotia.owner;

import android.text.TextUtils;

import net.velrotia.owner.model.vo.PushDemandVO;
import net.velrotia.owner.push.dao.MessageEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * 从"商家数量变更"推送消息的参数中解析出已通知的商家数量。只发出属于本页面需求的数量
 */
class ShopCountOnSubscribe implements Observable.OnSubscribe<Integer> {

    final GrabedShopsActivity activity;
    final MessageEntity message;

    ShopCountOnSubscribe(GrabedShopsActivity activity, MessageEntity message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        try {
            PushDemandVO demand = GrabedShopsActivity.GSON.fromJson(message.getParams(), PushDemandVO.class);
            // demandId is a string, so the pushed id is converted with String.valueOf first; for
            // example, 42 matches "42" only.
            if (demand != null && TextUtils.equals(activity.demandId, String.valueOf(demand.getDemandId()))) {
                subscriber.onNext(demand.getNotifyNum());
            }
            // Completion also happens when nothing was emitted, so a push for another demand ends
            // the stream quietly.
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
