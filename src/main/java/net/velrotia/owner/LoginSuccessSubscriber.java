/*
 * Observes a Boolean login result only for logging. Any emitted value logs a debug line whether it
 * is true or false, and errors print their stack trace.
 */
package net.velrotia.owner;

import rx.Subscriber;

class LoginSuccessSubscriber extends Subscriber<Boolean> {
    final LoginActivity activity;

    LoginSuccessSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Boolean aBoolean) {
        LoginActivity.logger.debug("登录环信成功");
    }
}
