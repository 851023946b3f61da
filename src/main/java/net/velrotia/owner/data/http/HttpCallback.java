package net.velrotia.owner.data.http;

/**
 * 请求回调
 */

public interface HttpCallback<T> {

    /**
     * 在请求开始之前执行
     */
    void onStart();

    /**
     * 当请求成功时执行
     *
     * @param result 返回结果
     */
    void onSuccess(T result);

    /**
     * 当请求失败时执行
     *
     * @param errorCode 错误码
     * @param error     错误信息
     */
    void onFailure(int errorCode, Exception error);

    /**
     * 当请求结束时执行
     */
    void onFinish(Object... obj);
}
