/*
 * Reports an empty GET response body to the request's callback as a failure carrying the HTTP
 * status code.
 */
package net.velrotia.owner.data.http;

class GetEmptyTask implements Runnable {
    final GetResponseCallback outer;
    final int code;

    GetEmptyTask(GetResponseCallback outer, int code) {
        this.outer = outer;
        this.code = code;
    }

    @Override
    public void run() {
        outer.owner.callback.onFailure(code, new NullPointerException("服务器返回数据为空"));
    }

}
