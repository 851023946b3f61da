/*
 * Turns a subclass's URL, response class, optional POST parameters and request flag into an
 * HttpRequestApi call, and receives the outcome itself as the HttpCallback. request and
 * cacheRequest take the GET path when postParams returns null and the POST-built path otherwise.
 * uploadFile always requires parameters. Each entry point stores the ModelCallback first, because
 * subclasses forward onStart, onSuccess, onFailure and onFinish to that field. restRequest keeps
 * the last built request so cancelRequest can stop it.
 */
package net.velrotia.owner.model;

import java.util.Map;

import net.velrotia.owner.data.http.HttpCallback;
import net.velrotia.owner.data.http.HttpRequestApi;
import net.velrotia.owner.data.http.RequestBuilder;
import net.velrotia.owner.data.http.RequestMethod;

/**
 * 网络实现接口抽象类.<br/>
 * 目的: 实现基本接口方法,简化业务逻辑
 */
public abstract class AbsNetworkInteractor<T> implements HttpCallback<T>, RestInteractor {

    /**
     * Last request built by get, post or uploadFile. It is null until one of them runs, which is
     * why cancelRequest checks it before cancelling.
     */
    HttpRequestApi restRequest;
    ModelCallback modelCallback;

    // 标签数据
    Object[] tags;

    /**
     * Subclasses shown here call this with no arguments, so tags becomes a zero-length array
     * rather than null.
     */
    AbsNetworkInteractor(Object... params) {
        tags = params;
    }

    @Override
    public void cancelRequest() {
        // Cancelling before any request was made is a no-op.
        if (restRequest != null) {
            restRequest.cancel();
        }
    }

    @Override
    public <D> void request(ModelCallback<D> modelCallback) {
        // Must be set before the request starts, since the HttpCallback methods in subclasses
        // dereference this field.
        this.modelCallback = modelCallback;
        // The base postParams returns null, so a subclass that does not override it takes the GET
        // path. One that returns a map, even an empty one, takes the POST-built path.
        if (postParams() == null) {
            get(null);
        } else {
            post(null);
        }
    }

    @Override
    public <D> void cacheRequest(String cacheKey, ModelCallback<D> modelCallback) {
        this.modelCallback = modelCallback;
        if (postParams() == null) {
            get(cacheKey);
        } else {
            post(cacheKey);
        }
    }

    // GET请求
    void get(String cacheKey) {
        Class clazz = getClazz();
        String url = getUrl();
        // 创建请求体
        RequestBuilder requestBuilder = new RequestBuilder<>()
                .url(url)
                .tags(tags)
                .method(RequestMethod.GET)
                .clazz(clazz);
        // Only a non-null flag is passed on. Every subclass shown returns its own simple class
        // name.
        Object requestFlag = getRequestFlag();
        if (requestFlag != null) {
            requestBuilder.requestFlag(requestFlag);
        }
        // 构建请求
        restRequest = requestBuilder.build();
        // 发起请求
        if (cacheKey == null) {
            restRequest.get(this);
        } else {
            restRequest.get(this, cacheKey);
        }
    }

    // POST请求
    void post(String cacheKey) {
        // postParams is called again here after request already called it, so it must give a
        // non-null map on each call, not just the first.
        Map<String, Object> paramsMap = postParams();
        if (paramsMap == null) {
            throw new IllegalArgumentException("paramsMap不能为空");
        }
        Class clazz = getClazz();
        String url = getUrl();
        // 创建请求体
        RequestBuilder requestBuilder = new RequestBuilder<>()
                .url(url)
                .tags(tags)
                .method(RequestMethod.POST)
                .params(paramsMap)
                .clazz(clazz);
        Object requestFlag = getRequestFlag();
        if (requestFlag != null) {
            requestBuilder.requestFlag(requestFlag);
        }
        // 构建请求
        restRequest = requestBuilder.build();
        // 发起请求
        if (cacheKey == null) {
            restRequest.get(this);
        } else {
            restRequest.get(this, cacheKey);
        }
    }

    @Override
    public <D> void uploadFile(ModelCallback<D> modelCallback) {
        this.modelCallback = modelCallback;
        Map<String, Object> paramsMap = postParams();
        // Upload has no GET fallback. A subclass without parameters gets IllegalArgumentException
        // before any request is built.
        if (paramsMap == null) {
            throw new IllegalArgumentException("paramsMap不能为空");
        }
        Class clazz = getClazz();
        String url = getUrl();
        // 创建请求体
        RequestBuilder requestBuilder = new RequestBuilder<>()
                .url(url)
                .tags(tags)
                .method(RequestMethod.POST)
                .params(paramsMap)
                .clazz(clazz);
        Object requestFlag = getRequestFlag();
        if (requestFlag != null) {
            requestBuilder.requestFlag(requestFlag);
        }
        // 构建请求
        restRequest = requestBuilder.build();
        // 发起请求
        restRequest.post(this);
    }

    //----------------------抽象接口----------------------

    Map<String, Object> postParams() {
        // Null means no body. request and cacheRequest read it as the signal to use GET.
        return null;
    }

    abstract String getUrl();

    abstract Class getClazz();

    abstract Object getRequestFlag();

}
