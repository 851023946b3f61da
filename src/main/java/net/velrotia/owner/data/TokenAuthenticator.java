/*
 * OkHttp authenticator that answers an authentication challenge by rebuilding the failed request
 * with a bearer token. Holding the OkHttpModule class lock, it first reuses the module's token if
 * the stored entity has not expired. Otherwise it requests a new client-credentials token, stores
 * it through the module and uses that. Returning null makes OkHttp stop and deliver the challenge
 * response; this happens after too many attempts or when the token request fails.
 */
package net.velrotia.owner.data;

import android.text.TextUtils;

import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.net.Proxy;

import net.velrotia.owner.domain.TokenEntity;
import net.velrotia.owner.media.PreferenceHelper;

class TokenAuthenticator implements Authenticator {
    final OkHttpModule tokenModule;

    TokenAuthenticator(OkHttpModule okHttpModule) {
        tokenModule = okHttpModule;
    }

    @Override
    public Request authenticate(Proxy proxy, Response response) {
        // getStoredToken takes the same class lock, so a refresh here and a read of the stored
        // token never interleave.
        synchronized (OkHttpModule.class) {
            Request request = null;
            // Caps the retries: chains of up to three responses are retried, and a fourth response
            // gets null.
            if (tokenModule.countPriorResponses(response) <= 3) {
                Request request2 = response.request();
                String storedToken;
                //判断是否失效
                if (TextUtils.isEmpty(tokenModule.accessToken)) {
                    //已失效
                } else {
                    // This branch runs only when accessToken is set. An empty accessToken skips
                    // the expiry check and goes straight to a new token request.
                    storedToken = PreferenceHelper.getString(tokenModule.context, "token", null);
                    TokenEntity tokenEntity = tokenModule.GSON.fromJson(storedToken, TokenEntity.class);
                    // The token expires at its fetch time plus expires_in seconds converted to
                    // milliseconds. A token stored at 1,000,000 ms with expires_in 7200 stays
                    // valid until 8,200,000 ms.
                    if (tokenEntity.getCurrentTime() + (Long.valueOf(tokenEntity.getExpires_in()) * 1000) > System.currentTimeMillis()) {
                        //未失效
                        Request.Builder builder = request2.newBuilder()
                                .url(request2.urlString())
                                .addHeader("X-Resource-Version", "1");
                        if (request2.body() != null) {
                            builder.method(request2.method(), request2.body());
                        }
                        // header, unlike addHeader, replaces the Authorization value that drew the
                        // challenge, so the old and new tokens are not sent together.
                        builder.header("Authorization", tokenModule.accessToken);
                        OkHttpModule.LOG.info("token未失效");
                        return builder.build();
                    }
                    //已失效
                }
                // The token request uses HTTP basic auth with the native credentials and the
                // client-credentials grant. It runs on the same client, and TokenInterceptor lets
                // it through untouched because of its URL.
                String basic = Credentials.basic(Security.getUsername(), Security.getPassword());
                RequestBody build = new FormEncodingBuilder()
                        .add("grant_type", "client_credentials")
                        .build();
                Request request3 = new Request.Builder()
                        .post(build)
                        .url("https://api.carservice.example/oauth/token")
                        .header("Authorization", basic).build();
                try {
                    Response execute = tokenModule.getOrCreateClient().newCall(request3).execute();
                    if (execute.isSuccessful()) {
                        String string = execute.body().string();
                        storedToken = tokenModule.storeToken(string);
                        Request.Builder builder = request2.newBuilder()
                                .url(request2.urlString())
                                .addHeader("X-Resource-Version", "1");
                        if (request2.body() != null) {
                            builder.method(request2.method(), request2.body());
                        }
                        // The newly stored token, with its bearer prefix, replaces the challenged
                        // Authorization value.
                        builder.header("Authorization", storedToken);
                        OkHttpModule.LOG.info("token获取成功");
                        return builder.build();
                    }
                    // Closes the body of the failed token response to release the connection
                    // before falling through to null.
                    execute.body().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return request;
        }
    }

    @Override
    public Request authenticateProxy(Proxy proxy, Response response) {
        // Proxy challenges are never answered, so a proxy's 407 response is passed back as it is.
        return null;
    }
}
