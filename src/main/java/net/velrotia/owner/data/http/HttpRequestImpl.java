/*
 * Turns a RequestBuilder config into an OkHttp request and reports its progress through an
 * HttpCallback. Both get overloads go through executeRequest, where config.method picks a GET or a
 * URL-encoded form POST; post always builds a multipart form that can carry files. Each path
 * stores the callback, calls onStart on the calling thread, and enqueues the call with a response
 * callback that posts result tasks to mainHandler.
 */
package net.velrotia.owner.data.http;

import android.os.Handler;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Http请求，Get和Post的实现
 */
public class HttpRequestImpl implements HttpRequestApi {

    /**
     * Every uploaded file part is sent with this content type, whatever the file actually holds.
     */
    private static final MediaType MEDIA_TYPE = MediaType
            .parse("text/x-markdown; charset=utf-8");
    /**
     * Created when the class is initialised, so it is bound to that thread's Looper; every
     * response task from both response callbacks runs there.
     */
    final static Handler mainHandler = new Handler();

    /**
     * Supplies url, tag, method, params and data, and is reached by the response callbacks and
     * tasks through owner.config.
     */
    RequestBuilder config;

    /**
     * Set on each get or post call and read later by the response tasks, so one instance carries
     * one callback at a time.
     */
    HttpCallback callback;
    static final Logger LOGGER = LoggerFactory.getLogger(HttpRequestImpl.class);


    HttpRequestImpl(RequestBuilder config) {
        this.config = config;
    }

    @Override
    public void get(HttpCallback callback) {
        Request.Builder builder = new Request.Builder();
        executeRequest(callback, builder);
    }

    @Override
    public void get(HttpCallback callback, String cacheControl) {
        // Null is refused here; the one-argument get is the way to send without the header.
        if (cacheControl == null)
            throw new IllegalArgumentException("参数cacheControl不能为空");
        Request.Builder builder = new Request.Builder();
        builder.header("Cache-Control", cacheControl);
        executeRequest(callback, builder);
    }


    @Override
    public void post(HttpCallback callback) {
        // post ignores config.method and sends directly with the manager's client rather than
        // through execute.
        this.callback = callback;
        this.callback.onStart();
        OkHttpClient client = HttpClientManager.getInstance().getClient();
        MultipartBuilder builder = new MultipartBuilder();
        builder.type(MultipartBuilder.FORM);
        Set<Map.Entry<String, Object>> params = config.params.entrySet();
        StringBuilder sb = new StringBuilder();
        sb.append("--url:");
        sb.append(config.url);
        sb.append("\n");
        sb.append("--params:");
        sb.append("\n");
        for (Map.Entry<String, Object> param : params) {
            String key = param.getKey();
            Object value = param.getValue();
            // The key "file" expects one UploadFile and "fileList" a List of them; the form field
            // name comes from UploadFile.getName(), not from the key. Example: {"file": UploadFile
            // named "avatar" at path "/sdcard/a.png", "uid": 7} gives a file part avatar with file
            // name a.png and a text part uid="7".
            if (key.equals("file")) {
                UploadFile uploadFile = (UploadFile) param.getValue();
                File file = new File(uploadFile.getFilePath());
                builder.addFormDataPart(uploadFile.getName(), file.getName(),
                        RequestBody.create(MEDIA_TYPE, file));
            } else if (key.equals("fileList")) {
                List<UploadFile> uploadFiles = (List<UploadFile>) param.getValue();
                for (UploadFile uploadFile : uploadFiles) {
                    File file = new File(uploadFile.getFilePath());
                    builder.addFormDataPart(uploadFile.getName(), file.getName(),
                            RequestBody.create(MEDIA_TYPE, file));
                }
                LOGGER.debug("上传文件个数:" + uploadFiles.size());
            } else {
                // Other keys become a file part if the value is a File, else a text part via
                // String.valueOf, so a null value is sent as "null".
                if (value instanceof File) {
                    File fileTest = (File) value;
                    builder.addFormDataPart(key, fileTest.getName(),
                            RequestBody.create(MEDIA_TYPE, fileTest));
                } else {
                    builder.addFormDataPart(key, String.valueOf(param.getValue()));
                    // Only text parts are written into the log text; file entries add just a line
                    // break.
                    sb.append(param.getKey() + ":" + param.getValue());
                }

            }

            sb.append("\n");
        }

        LOGGER.debug("--:\n" + sb.toString());

        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(config.url)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new PostResponseCallback(this));
    }

    @Override
    public void cancel() {
        // With no tag there is nothing to match, so nothing is cancelled.
        if (config.tag != null)
            HttpClientManager.getInstance().cancel(config.tag);
    }

    private void executeRequest(HttpCallback callback, Request.Builder builder) {
        this.callback = callback;
        this.callback.onStart();
        // The tag is set on the request only on this path; post builds its Request without one.
        builder.url(config.url).tag(config.tag);
        if (config.method == RequestMethod.POST) {
            FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();

            Set<Map.Entry<String, Object>> params = config.params.entrySet();
            StringBuilder sb = new StringBuilder();
            sb.append("--url:");
            sb.append(config.url);
            sb.append("\n");
            sb.append("--params:");
            sb.append("\n");
            for (Map.Entry<String, Object> param : params) {
                // Every param value must be a String, or this throws ClassCastException; files are
                // handled only by post.
                formEncodingBuilder.add(param.getKey(), (String) param.getValue());
                // Example: params {"page": "2"} log as "page:2" and encode the body as page=2.
                sb.append(param.getKey() + ":" + (String) param.getValue());
                sb.append("\n");
            }
            LOGGER.debug("--:\n" + sb.toString());
            RequestBody requestBody = formEncodingBuilder.build();
            builder.post(requestBody);
        } else {
            // Any method value other than POST, including an unset one, sends a GET.
            builder.get();
        }
        Request request = builder.build();
        //发送请求
        HttpClientManager.getInstance().execute(request, new GetResponseCallback(this));
    }

}
