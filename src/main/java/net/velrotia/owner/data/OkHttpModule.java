/*
 * Dagger module that owns the single OkHttpClient and the OAuth client-credentials token kept in
 * preferences. getOrCreateClient builds the client once with 60-second timeouts, a TLS socket
 * factory backed by the platform trust store, the delegating hostname verifier, TokenInterceptor
 * to attach the stored token and TokenAuthenticator to refresh it when challenged. The
 * interceptor, the authenticator and the fetcher all reach the accessToken field and the
 * preference entry through this module. The stored JSON holds the fetch time and an access token
 * already prefixed with "bearer ".
 */
package net.velrotia.owner.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import dagger.Module;
import dagger.Provides;
import net.velrotia.owner.domain.TokenEntity;
import net.velrotia.owner.media.PreferenceHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

@Module
public class OkHttpModule {
    static final Logger LOG = LoggerFactory.getLogger(OkHttpModule.class.getSimpleName());
    static final Gson GSON = new Gson();
    /**
     * Preference key under which the whole token entity is stored as JSON. TokenAuthenticator
     * reads the same key as a literal, so the two must change together.
     */
    private static final String TOKEN_KEY = "token";
    /**
     * Last known Authorization value, including the bearer prefix. It stays null until a token is
     * stored or read from preferences.
     */
    String accessToken;
    Context context;
    private OkHttpClient client;

    public OkHttpModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return getOrCreateClient();
    }

    @Provides
    @Singleton
    public Observable<TokenEntity> provideTokenObservable() {
        return createTokenObservable();
    }

    private Observable<TokenEntity> createTokenObservable() {
        return Observable.create(new TokenFetcher(this));
    }

    /**
     * Creates and configures the client only on the first call. The authenticator and the fetcher
     * also call this, so token requests run on the same configured client.
     */
    final OkHttpClient getOrCreateClient() {
        if (client == null) {
            client = new OkHttpClient();
            configureClient(client);
        }
        return client;
    }

    private void configureClient(OkHttpClient client) {
        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext
                    .getSocketFactory();
            client.setConnectTimeout(60000L, TimeUnit.MILLISECONDS);
            client.setReadTimeout(60000L, TimeUnit.MILLISECONDS);
            client.setSslSocketFactory(sslSocketFactory);
            client.setHostnameVerifier(new ApiHostnameVerifier(this));
            client.interceptors().add(new TokenInterceptor(this));
            client.setAuthenticator(new TokenAuthenticator(this));
        } catch (Exception e) {
            LOG.error("认证出错了:" + e.getMessage());
        }
    }

    /**
     * Requests a new client-credentials token with basic auth, stores it, and sends the original
     * request again with X-Resource-Version and the new Authorization header. If the token call
     * throws or fails, it proceeds with the original request unchanged.
     */
    private Response proceedWithFreshToken(Interceptor.Chain chain, Request request
    ) throws IOException {
        String basic = Credentials.basic(
                Security.getUsername(), Security.getPassword());
        RequestBody build = new FormEncodingBuilder()
                .add("grant_type", "client_credentials")
                .build();
        Request request2 = new Request.Builder()
                .post(build)
                .url("https://api.carservice.example/oauth/token")
                .header("Authorization", basic)
                .build();
        try {
            Response execute = getOrCreateClient().newCall(request2).execute();
            if (execute.isSuccessful()) {
                String string = execute.body().string();
                String storedToken = storeToken(string);
                Request.Builder newrequest = request.newBuilder()
                        .url(request.urlString())
                        .addHeader("X-Resource-Version", "1");
                if (request.body() != null) {
                    newrequest.method(request.method(), request.body());
                }
                newrequest.addHeader("Authorization", storedToken);
                LOG.info("token获取成功");
                return chain.proceed(newrequest.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chain.proceed(request);
    }

    /**
     * Reads the preference entry under the class lock that TokenAuthenticator also holds, and
     * refreshes accessToken from it. With no stored entry it returns whatever accessToken already
     * holds, which may be null.
     */
    final String getStoredToken() {
        synchronized (OkHttpModule.class) {
            String string = PreferenceHelper.getString(context, TOKEN_KEY, null);
            if (!TextUtils.isEmpty(string)) {
                accessToken = GSON.fromJson(string, TokenEntity.class).getAccess_token();
            }
            return accessToken;
        }
    }

    /**
     * Parses the token response, stamps it with the current time for later expiry checks, prefixes
     * the access token with "bearer " and stores the whole entity. The returned string is ready to
     * use as a header: an access token abc becomes "bearer abc".
     */
    String storeToken(String token) {
        TokenEntity entity = GSON.fromJson(token, TokenEntity.class);
        entity.setCurrentTime(System.currentTimeMillis());
        StringBuilder append = new StringBuilder()
                .append("bearer ");
        String string = append.append(entity.getAccess_token()).toString();
        entity.setAccess_token(string);
        PreferenceHelper.putString(context, TOKEN_KEY, GSON.toJson(entity));
        accessToken = string;
        return string;
    }

    /**
     * Counts the response plus every prior response in its chain. A first 401 with no prior
     * response gives 1, and after two retries the count is 3, the value TokenAuthenticator
     * compares against its limit.
     */
    int countPriorResponses(Response response
    ) {
        int i2 = 1;
        for (; ; ) {
            response = response.priorResponse();
            if (response == null) {
                break;
            }
            i2 += 1;
        }
        return i2;
    }
}
