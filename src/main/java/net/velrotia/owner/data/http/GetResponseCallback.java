/*
 * Receives OkHttp's result for requests sent by executeRequest on OkHttp's worker thread and turns
 * it into callback events by posting tasks to the shared handler. A transport failure posts one
 * task that both fails and finishes. A response with a non-empty body goes to
 * config.handleResponse; an empty body or a throwing handler posts a failure task; then the
 * finally block posts a finish task, so onFinish is queued after that outcome.
 */
package net.velrotia.owner.data.http;

import android.text.TextUtils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class GetResponseCallback implements Callback {
    final HttpRequestImpl owner;

    GetResponseCallback(HttpRequestImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Request request, IOException exception) {
        owner.mainHandler.post(new GetFailureTask(this, exception));
        String msg = exception.getMessage() == null ? "" : exception.getMessage();
        owner.LOGGER.debug("failure:" + msg + ";url:" + owner.config.url);
        exception.printStackTrace();
    }

    @Override
    public void onResponse(Response response) throws IOException {
        int code = response.code();
        owner.LOGGER.debug("code:" + code);
        owner.LOGGER.debug("url:" + response.request().urlString());
        try {
            // The body is read whatever the status code, so a non-2xx body also reaches
            // handleResponse; if reading throws, the finally block still posts the finish task and
            // the IOException goes back to OkHttp.
            String str = response.body().string();
            if (!TextUtils.isEmpty(str)) {
                try {
                    // 处理请求成功之后的逻辑
                    owner.config.handleResponse(str, owner.callback, owner.mainHandler);

                } catch (Exception e) {

                    owner.mainHandler.post(new GetParseErrorTask(this));

                }
            } else {
                owner.mainHandler.post(new GetEmptyTask(this, code));
            }
            owner.LOGGER.debug(str);
        } finally {
            owner.mainHandler.post(new GetFinishTask(this));
        }

    }

}
