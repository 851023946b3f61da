/*
 * Stores the logged-in owner as one Gson JSON string under the key "user" in the injected
 * SharedPreferences. save, find and clear each return a cold Observable: nothing touches storage
 * until someone subscribes, and each subscription repeats the work. Each emits one value and
 * completes, or passes any exception to onError. All three use commit, which writes synchronously,
 * so the scheduler the caller subscribes on decides which thread does the disk work.
 */
package net.velrotia.owner.dao;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * 当前登录车主的存取，与 AuthDao 一样存放在 SharedPreferences 中
 */
public class UserDao {

    private static final String USER = "user";
    Gson mGson;
    SharedPreferences mSharedPreferences;

    @Inject
    public UserDao(Gson gson, SharedPreferences sharedPreferences) {
        this.mGson = gson;
        this.mSharedPreferences = sharedPreferences;
    }

    /**
     * Nothing is written until subscription. The emitted value is commit's result.
     */
    public Observable<Boolean> save(final User user) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    // A null user serializes to the JSON text "null", which find then parses back
                    // to null.
                    editor.putString(USER, mGson.toJson(user));
                    subscriber.onNext(editor.commit());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Emits null when no user is stored; malformed JSON goes to onError.
     */
    public Observable<User> find() {
        return Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> subscriber) {
                try {
                    String string = mSharedPreferences.getString(USER, null);
                    // TextUtils.isEmpty covers both a missing key, returned as null, and a stored
                    // string of length zero.
                    if (TextUtils.isEmpty(string)) {
                        subscriber.onNext(null);
                    } else {
                        subscriber.onNext(mGson.fromJson(string, User.class));
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Removes the stored user, e.g. on logout. Emits commit's result.
     */
    public Observable<Boolean> clear() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Removing a key that is absent still commits, and emits true when the write
                    // succeeds.
                    subscriber.onNext(mSharedPreferences.edit().remove(USER).commit());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
