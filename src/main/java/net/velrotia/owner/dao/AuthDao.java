/*
 * Stores one Auth as JSON under a single preferences key and reads it back. Each operation is
 * wrapped in a cold Observable, so no work happens until subscription and it then runs on the
 * subscribing thread. save serializes with Gson and emits the commit result, while find emits null
 * when nothing is stored and otherwise the parsed Auth. Any exception, such as malformed stored
 * JSON, arrives through onError.
 */
package net.velrotia.owner.dao;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class AuthDao {

    private static final String AUTH = "auth";
    Gson mGson;
    SharedPreferences mSharedPreferences;

    @Inject
    public AuthDao(Gson gson, SharedPreferences sharedPreferences) {
        this.mGson = gson;
        this.mSharedPreferences = sharedPreferences;
    }

    public Observable<Boolean> save(final Auth auth) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    String json = mGson.toJson(auth);
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putString(AUTH, json);
                    // commit writes synchronously and returns whether it succeeded, so a failed
                    // write arrives as a false item rather than as onError.
                    subscriber.onNext(editor.commit());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public Observable<Auth> find() {
        return Observable.create(new Observable.OnSubscribe<Auth>() {
            @Override
            public void call(Subscriber<? super Auth> subscriber) {
                try {
                    String string = mSharedPreferences.getString(AUTH, null);
                    // Missing or empty data yields a null item rather than an error, so
                    // subscribers must null-check what find emits.
                    if (TextUtils.isEmpty(string)) {
                        subscriber.onNext(null);
                    } else {
                        subscriber.onNext(mGson.fromJson(string, Auth.class));
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }


}
