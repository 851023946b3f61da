/*
 * Observable source behind PushManager.logout. Each subscription starts one SDK logout, and
 * LogoutCallback signals the subscriber when the SDK answers.
 */
package net.velrotia.owner.push;

import rx.Observable;
import rx.Subscriber;

class LogoutOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final PushManager manager;

    LogoutOnSubscribe(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        PushManager.service.logout(new LogoutCallback(this, subscriber));
    }
}
