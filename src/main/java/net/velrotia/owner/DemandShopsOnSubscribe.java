/*
 * Parses a push message's JSON params with the activity's shared GSON into a PushDemandVO. It
 * emits the shop list only when the parsed demand id matches the activity's demandId.
 */
package net.velrotia.owner;

import android.text.TextUtils;

import java.util.List;

import net.velrotia.owner.domain.DemandShops;
import net.velrotia.owner.model.vo.PushDemandVO;
import net.velrotia.owner.push.dao.MessageEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * 从推送消息的参数中解析出商家列表。只发出属于本页面需求的商家，其它需求的消息只结束不发数据
 */
class DemandShopsOnSubscribe implements Observable.OnSubscribe<List<DemandShops>> {

    final GrabedShopsActivity activity;
    final MessageEntity message;

    DemandShopsOnSubscribe(GrabedShopsActivity activity, MessageEntity message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void call(Subscriber<? super List<DemandShops>> subscriber) {
        try {
            PushDemandVO demand = GrabedShopsActivity.GSON.fromJson(message.getParams(), PushDemandVO.class);
            // The numeric id is compared as text, e.g. demandId "42" matches getDemandId 42. A
            // null parse result emits nothing and just completes.
            if (demand != null && TextUtils.equals(activity.demandId, String.valueOf(demand.getDemandId()))) {
                subscriber.onNext(demand.getData());
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            // Malformed JSON or any other exception reaches the subscriber as onError instead of
            // propagating to the caller.
            subscriber.onError(e);
        }
    }
}
