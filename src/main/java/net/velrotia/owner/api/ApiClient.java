/*
 * Builds one process-wide Retrofit setup on OkHttp with 30-second connect, read and write
 * timeouts, an optional HTTP response cache, Gson body conversion and RxJava call adapting.
 * getInstance creates it lazily under the class lock and returns the same object on later calls.
 * The CommentService proxy is made once in the constructor and returned by both service getters.
 */
package net.velrotia.owner.api;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 2 客户端(单例)：接口路径都相对于 BASE_URL，响应用 Gson 解析，
 * 接口可返回 Call 或 rx 的 Observable。
 */
public class ApiClient {

    public static final String BASE_URL = "https://api.carservice.example";

    private static final long TIMEOUT_SECONDS = 30;
    /**
     * 10 * 1024 * 1024 bytes, i.e. 10 MB of cached responses.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static ApiClient instance;

    private final Retrofit retrofit;
    private final CommentService commentService;

    private ApiClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        File cacheDir = context.getCacheDir();
        // Without a cache directory, the client runs with no HTTP cache rather than failing.
        if (cacheDir != null) {
            // HTTP 缓存放在应用缓存目录下
            builder.cache(new Cache(new File(cacheDir, "api"), CACHE_SIZE));
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Created once here so every caller shares the same proxy instead of generating a new one
        // per call.
        commentService = retrofit.create(CommentService.class);
    }

    /**
     * The first call builds the client with the application context; later calls return the same
     * instance whatever context they pass.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            // The static instance holds the application context, which lives as long as the
            // process, so it keeps no single screen alive. The passed context is used only when no
            // application context comes back.
            Context appContext = context.getApplicationContext();
            instance = new ApiClient(appContext != null ? appContext : context);
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * 技师相关接口
     */
    public CommentService getCommentService() {
        return commentService;
    }

    /**
     * 同 getCommentService()
     */
    public CommentService getService() {
        return commentService;
    }
}
