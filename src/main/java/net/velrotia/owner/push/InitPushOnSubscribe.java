/*
 * Observable source behind PushManager.initPush. On each subscription it runs init on the shared
 * PushService with the manager's context, on the subscribing thread, then emits the boolean result
 * once and completes.
 */
package net.velrotia.owner.push;

import android.util.Log;

import rx.Observable;
import rx.Subscriber;

class InitPushOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final PushManager manager;

    InitPushOnSubscribe(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        boolean flag = PushManager.service.init(manager.context);
        Log.d(PushManager.TAG,"初始化推送服务:" + flag);
        subscriber.onNext(flag);
        subscriber.onCompleted();
    }
}
