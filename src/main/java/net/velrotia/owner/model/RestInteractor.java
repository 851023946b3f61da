/*
 * Contract for issuing requests, uploading files, making cache-keyed requests and cancelling
 * network calls through a ModelCallback.
 */
package net.velrotia.owner.model;

public interface RestInteractor {
    public <T> void request(ModelCallback<T> modelCallback);

    public <T> void uploadFile(ModelCallback<T> modelCallback);

    //缓存类型的请求
    public <T> void cacheRequest(String cache,ModelCallback<T> modelCallback);

    void cancelRequest();
}
