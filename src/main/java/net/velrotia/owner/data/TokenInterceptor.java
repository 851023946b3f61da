/*
 * Application interceptor that adds X-Resource-Version and the stored bearer token to outgoing
 * requests. Calls to the token endpoint, and requests that already carry an Authorization header,
 * pass through unchanged; all other requests get the headers added.
 */
package net.velrotia.owner.data;

import android.text.TextUtils;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class TokenInterceptor implements Interceptor {
    final OkHttpModule tokenModule;

    TokenInterceptor(OkHttpModule okHttpModule) {
        tokenModule = okHttpModule;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        // The URL must match the token endpoint exactly. Without this check, token requests would
        // get the stored bearer header on top of their basic auth.
        if (TextUtils.equals(request.urlString(), "https://api.carservice.example/oauth/token")) {
            response = chain.proceed(request);
        } else if (!TextUtils.isEmpty(request.header("Authorization"))) {
            OkHttpModule.LOG.debug("Authorization不为空");
            response = chain.proceed(request);
        } else {
            Request.Builder builder = request.newBuilder()
                    .url(request.urlString())
                    .addHeader("X-Resource-Version", "1");
            if (request.body() != null) {
                builder.method(request.method(), request.body());
            }
            // getStoredToken reads preferences under the class lock and is called twice here. When
            // no token is stored, the request goes out without Authorization, and a 401 reply then
            // reaches TokenAuthenticator.
            if (!TextUtils.isEmpty(tokenModule.getStoredToken())) {
                builder.addHeader("Authorization", tokenModule.getStoredToken());
            }
            OkHttpModule.LOG.info("已拦截请求");
            response = chain.proceed(builder.build());
        }
        return response;
    }
}
