package net.velrotia.owner.model;

/**
 * Interactors here send empty responses and transport errors to onException, and unsuccessful
 * results to onFailure. They pass no args.
 */
public interface ModelCallback<T> {
    /**
     * 异步开始，主线程执行，可以做加载等待
     */
    void onStart();

    /**
     * 异步成功状态，在主线程执行，供outer使用
     *
     * @param data
     * @param args
     */
    void onSuccess(T data, Object... args);

    /**
     * 业务失败状态，在主线程执行，供outer使用
     *
     * @param msg
     * @param args
     */
    void onFailure(String msg, Object... args);

    /**
     * 框架或网络失败的状态，在主线程执行
     *
     * @param reason
     * @param e
     * @param args
     */
    void onException(int reason, Exception e, Object... args);

    /**
     * 异步结束，在主线程执行
     * @param args
     */
    void onFinish(Object... args);
}
