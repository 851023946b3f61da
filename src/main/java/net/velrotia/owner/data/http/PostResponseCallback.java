/*
 * Receives OkHttp's result for multipart posts from HttpRequestImpl.post and turns it into
 * callback events by posting tasks to the shared handler. It checks the status first: only a 2xx
 * body is read and given to config.handleResponse, while any other code posts a status-error task.
 * In every response case the finally block posts a finish task afterwards.
 */
package net.velrotia.owner.data.http;

import android.text.TextUtils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class PostResponseCallback implements Callback {
    final HttpRequestImpl owner;

    PostResponseCallback(HttpRequestImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Request request, IOException exception) {
        owner.mainHandler.post(new PostFailureTask(this, exception));
        String msg = exception.getMessage() == null ? "" : exception.getMessage();
        owner.LOGGER.debug("failure:" + msg + ";url:" + owner.config.url);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        int code = response.code();
        owner.LOGGER.debug("code:" + code);
        owner.LOGGER.debug("url:" + response.request().urlString());
        try {
            // Example: status 404 skips reading and queues onFailure(404, ...) then onFinish;
            // status 200 with an empty body queues onFailure(200, ...) then onFinish.
            if (response.isSuccessful()) {
                String str = response.body().string();
                if (!TextUtils.isEmpty(str)) {
                    try {
                        // 处理请求成功之后的逻辑
                        owner.config.handleResponse(str, owner.callback, owner.mainHandler);
                    } catch (Exception e) {
                        owner.mainHandler.post(new PostParseErrorTask(this));
                    }
                } else {
                    owner.mainHandler.post(new PostEmptyTask(this, code));
                }
                owner.LOGGER.debug(str);
            } else {
                owner.mainHandler.post(new PostStatusErrorTask(this, code));
                // The unread body is closed so its connection is released.
                response.body().close();
            }
        } finally {
            owner.mainHandler.post(new PostFinishTask(this));
        }
    }

}
