/*
 * Observable source that makes one client-credentials token request per subscription on the
 * module's shared client. Unlike the authenticator, it neither stores the token nor adds the
 * bearer prefix, so the preference entry and accessToken are left as they were.
 */
package net.velrotia.owner.data;

import com.google.gson.Gson;
import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import net.velrotia.owner.domain.TokenEntity;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

class TokenFetcher implements Observable.OnSubscribe {
    final OkHttpModule tokenModule;

    TokenFetcher(OkHttpModule okHttpModule) {
        tokenModule = okHttpModule;
    }

    @Override
    public void call(Object object) {
        // The raw OnSubscribe receives an untyped subscriber. The cast relies on it accepting
        // TokenEntity values, which is the case for the Observable that OkHttpModule builds.
        fetchToken((Subscriber) object);
    }

    /**
     * Runs the token request synchronously on the subscribing thread. On success it emits the
     * parsed entity, unprefixed and unstored, then completes. A non-success status or an
     * exception reaches onError.
     */
    public void fetchToken(Subscriber<? super TokenEntity> subscriber) {
        String basic = Credentials.basic(Security.getUsername(), Security.getPassword());
        RequestBody build = new FormEncodingBuilder()
                .add("grant_type", "client_credentials")
                .build();
        Request build2 = new Request.Builder()
                .post(build)
                .url("https://api.carservice.example/oauth/token")
                .header("Authorization", basic).build();
        try {
            Response response = tokenModule.getOrCreateClient().newCall(build2).execute();
            if (response.isSuccessful()) {
                String string = response.body().string();
                // Uses a new Gson instance for each call rather than the module's shared GSON, but
                // parses into the same TokenEntity type.
                subscriber.onNext(new Gson().fromJson(string, TokenEntity.class));
                subscriber.onCompleted();
            } else {
                // Closes the body before signalling the error so the connection is released.
                response.body().close();
                subscriber.onError(new IOException("Unexpected code " + response.code()));
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
