/*
 * Observable source behind PushManager.login. Each subscription starts one SDK login with the
 * captured username and password. LoginCallback later signals the subscriber from the SDK's
 * callback, so the outcome does not come from this method's return.
 */
package net.velrotia.owner.push;

import rx.Observable;
import rx.Subscriber;

class LoginOnSubscribe implements Observable.OnSubscribe<Boolean> {

    final PushManager manager;
    final String username;
    final String password;

    LoginOnSubscribe(PushManager manager, String username, String password) {
        this.manager = manager;
        this.username = username;
        this.password = password;
    }


    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        PushManager.service.login(username, password, new LoginCallback(this, subscriber));
    }
}
