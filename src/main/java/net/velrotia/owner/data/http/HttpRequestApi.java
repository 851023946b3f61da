package net.velrotia.owner.data.http;

/**
 * Http请求，Get和Post
 */

public interface HttpRequestApi {

    /**
     * 以GET请求数据，不使用Cache-Control
     *
     * @param callback 回调方法
     */
    void get(HttpCallback callback);

    /**
     * 以GET请求数据，添加Cache-Control
     *
     * @param callback     回调方法
     * @param cacheControl 缓存控制，必选输入参数，如CacheControl.NO_CACHE，
     *                     可以CacheControl.maxAge()组合使用，其他取值请参考
     *                     {@link CacheControl}
     */
    void get(HttpCallback callback, String cacheControl);

    /**
     * 以POST表单请求数据
     *
     * @param callback 回调方法
     */
    void post(HttpCallback callback);

    /**
     * 根据Tag取消请求
     */
    void cancel();

}
