/*
 * Holds one OkHttpClient for the process, taken from the DataComponent, and sends enqueued calls
 * through it. init must run before execute, getClient or initCache, because client stays null
 * until then. initCache attaches a 10 MB disk cache in a directory chosen by getCacheFile.
 */
package net.velrotia.owner.data.http;

import android.content.Context;
import android.os.Environment;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import net.velrotia.owner.data.DataComponent;

import java.io.File;

/**
 * HttpClient管理类
 */
public class HttpClientManager {

    /**
     * 缓存大小10M
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;
    private static HttpClientManager instance;
    private OkHttpClient client;

    private HttpClientManager() {
    }

    public void init(DataComponent dataComponent) {
        client = dataComponent.okHttpClient();
    }

    public static HttpClientManager getInstance() {
        if (instance == null) {
            instance = new HttpClientManager();
        }
        return instance;
    }

    /**
     * 获取Client对象
     *
     * @return 返回OkHttpClient对象
     */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * 发送请求，并添加Callback回调函数
     *
     * @param request  请求对象
     * @param callback 回调对象
     */
    public void execute(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }

    /**
     * 取消请求（当前未实现）
     *
     * @param tag 标识符
     */
    public void cancel(final Object tag) {

    }

    /**
     * 设置缓存
     *
     * @param context  上下文
     * @param cacheDir 缓存路径
     */
    public void initCache(Context context, String cacheDir) {
        // Any failure while making the directory or the cache, including a null client, is printed
        // and swallowed, so the caller gets no error.
        try {
            File cacheFile = getCacheFile(context, cacheDir);
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            Cache cache = new Cache(cacheFile, CACHE_SIZE);
            client.setCache(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File getCacheFile(Context context, String uniqueName) {
        String cachePath;
        // External cache is used when storage is mounted or the primary external storage is not
        // removable, otherwise the internal cache directory; for example uniqueName "http" gives
        // the chosen cache directory plus "/http".
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

}
