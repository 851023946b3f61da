/*
 * Collects request settings through chained setters, each returning this same builder, and build()
 * hands the whole builder to HttpRequestImpl. Later, handleResponse parses a JSON reply into clazz
 * with one shared Gson and posts the typed result to a Handler inside a SuccessTask.
 */
package net.velrotia.owner.data.http;

import android.os.Handler;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 请求参数的构建类，build()得到可以发送的请求
 *
 * @param <T> 返回数据的类型
 */
public class RequestBuilder<T> {

    /**
     * One Gson is shared by every builder, because a Gson instance keeps no per-call state.
     */
    private static final Gson GSON = new Gson();

    String url;
    /** 请求的标识，用于取消请求 */
    Object tag;
    int method = RequestMethod.GET;
    Map<String, Object> params;
    /** 请求结束时交给onFinish的数据 */
    Object[] data;
    Class<T> clazz;

    public RequestBuilder<T> url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Writes the same tag field as tag(Object), so whichever of the two is called last wins.
     */
    public RequestBuilder<T> requestFlag(Object requestFlag) {
        this.tag = requestFlag;
        return this;
    }

    /**
     * Stores the varargs array into data, not into tag; calling it with no arguments leaves data
     * as an empty array.
     */
    public RequestBuilder<T> tags(Object... tags) {
        this.data = tags;
        return this;
    }

    public RequestBuilder<T> method(int method) {
        this.method = method;
        return this;
    }

    public RequestBuilder<T> params(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    public RequestBuilder<T> clazz(Class<T> clazz) {
        this.clazz = clazz;
        return this;
    }

    public RequestBuilder<T> responseType(Class<T> clazz) {
        return clazz(clazz);
    }

    public HttpRequestApi build() {
        return new HttpRequestImpl(this);
    }

    /**
     * 把返回的JSON转成对象，在handler的线程上交给callback；转换失败时抛出异常
     */
    void handleResponse(String json, HttpCallback callback, Handler handler) {
        // Parsing runs on the calling thread and only delivery moves to the handler's thread, so
        // if fromJson throws, nothing is posted.
        T result = GSON.fromJson(json, clazz);
        handler.post(new SuccessTask(this, callback, result));
    }
}
