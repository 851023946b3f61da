/*
 * Connects the chat SDK's login callback to an Rx subscriber. Success emits true and completes; an
 * error becomes an Exception carrying the code and message and is passed to onError. Progress
 * reports are ignored.
 */
package net.velrotia.owner.push;

import android.util.Log;

import com.easemob.EMCallBack;

import rx.Subscriber;

class LoginCallback implements EMCallBack {

    final LoginOnSubscribe parent;
    final Subscriber subscriber;

    LoginCallback(LoginOnSubscribe parent, Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess() {
        subscriber.onNext(true);
        subscriber.onCompleted();
        Log.w(PushManager.TAG, "消息推送登陆成功");
    }

    @Override
    public void onError(int code, String message) {
        // Code and message are joined with no separator, so code 200 with message "bad" ends the
        // text with "200bad".
        String error = "消息推送登陆失败:" + code + message;
        subscriber.onError(new Exception(
                error));
        Log.e(PushManager.TAG, error);
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
