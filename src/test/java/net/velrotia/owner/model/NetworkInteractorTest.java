/*
 * Runs album interactors against BackendServer and a local server on port 8089 and records each
 * callback a job reaches, in order. run drives the Robolectric main looper until onFinish arrives,
 * so callbacks posted to the main thread are delivered. AlbumAt points an interactor at another
 * URL and decides whether it has post params, which picks GET or POST.
 */
package net.velrotia.owner.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import net.velrotia.owner.model.vo.AlbumVO;

/**
 * The rules the data jobs rest on: the GET or POST choice of AbsNetworkInteractor, and each path
 * of the HTTP layer (success, empty answer, parse error, status error, transport failure) reaching
 * the interactor's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkInteractorTest {

    /** A server of the test's own that answers an empty body and a body that is no JSON. */
    private static HttpServer odd;

    /**
     * BackendServer.start seeds its store again on every call but opens its servers only once per
     * JVM.
     */
    @BeforeClass
    public static void start() throws Exception {
        BackendServer.start();
        odd = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        odd.createContext("/", exchange -> {
            // "/empty" answers no bytes. Any other path, such as "/page", answers HTML that no
            // JSON parser accepts.
            byte[] body = exchange.getRequestURI().getPath().equals("/empty") ? new byte[0]
                    : "<html>no json</html>".getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows. A length of 0 would mean a
            // chunked body instead.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        odd.start();
    }

    @AfterClass
    public static void stop() {
        // Only the test's own server is stopped here. BackendServer has no stop and stays up for
        // later test classes.
        odd.stop(0);
    }

    /**
     * Each callback is logged as a word, so a test can compare the whole order at once, e.g.
     * "[start, exception, finish]". data and reason keep the last success data and exception
     * reason.
     */
    static class Recorder implements ModelCallback<Object> {
        final List<String> events = new ArrayList<>();
        Object data;
        int reason;

        @Override public void onStart() { events.add("start"); }
        @Override public void onSuccess(Object data, Object... args) { events.add("success"); this.data = data; }
        @Override public void onFailure(String msg, Object... args) { events.add("failure"); }
        @Override public void onException(int reason, Exception e, Object... args) { events.add("exception"); this.reason = reason; }
        @Override public void onFinish(Object... args) { events.add("finish"); }
    }

    /** An album interactor sent to another address, to reach the odd answers. */
    static class AlbumAt extends AlbumInteractor {
        final String url;
        final boolean post;

        AlbumAt(String url, boolean post) {
            super("1");
            this.url = url;
            this.post = post;
        }

        @Override String getUrl() { return url; }

        /**
         * false answers null, so the job goes out as GET. true keeps AlbumInteractor's own params,
         * so it goes out as POST.
         */
        @Override Map<String, Object> postParams() { return post ? super.postParams() : null; }
    }

    private static Recorder run(AbsNetworkInteractor<?> interactor, boolean upload) throws Exception {
        Recorder recorder = new Recorder();
        if (upload) {
            interactor.uploadFile(recorder);
        } else {
            interactor.request(recorder);
        }
        // At most 200 rounds of 25 ms, about 5 seconds. If finish never arrives, the recorder
        // comes back without it and the event assertions fail.
        for (int i = 0; i < 200 && !recorder.events.contains("finish"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return recorder;
    }

    @Test
    public void postParamsChooseBetweenGetAndPost() throws Exception {
        // Both runs use the same path, one without post params and one with them.
        run(new AlbumAt("https://api.autoservice.example/owner/serviceShop/1/images.jhtml", false), false);
        run(new AlbumInteractor("1"), false);
        // The log keeps every request since the server first started, so the test checks
        // membership and not equality.
        List<String> log = BackendServer.log();
        assertTrue(log.contains("GET /owner/serviceShop/1/images.jhtml"));
        assertTrue(log.contains("POST /owner/serviceShop/1/images.jhtml"));
    }

    @Test
    public void successReachesTheCallbackWithTheData() throws Exception {
        Recorder recorder = run(new AlbumInteractor("1"), false);
        assertEquals("[start, success, finish]", recorder.events.toString());
        assertTrue(recorder.data instanceof AlbumVO.Data);
    }

    @Test
    public void emptyAnswerParseErrorStatusErrorAndTransportFailureReachTheCallback() throws Exception {
        // An empty 200 answer reaches onException with the status 200 as its reason.
        Recorder empty = run(new AlbumAt("http://www.autoservice.example:8089/empty", false), false);
        assertEquals("[start, exception, finish]", empty.events.toString());
        assertEquals(200, empty.reason);

        // A body that fails to parse gives reason -1.
        Recorder parse = run(new AlbumAt("http://www.autoservice.example:8089/page", false), false);
        assertEquals("[start, exception, finish]", parse.events.toString());
        assertEquals(-1, parse.reason);

        // BackendServer answers 404 for a path it doesn't know, so the upload call reaches
        // onException with reason 404.
        Recorder status = run(new AlbumAt("https://api.autoservice.example/no/such/path.jhtml", true), true);
        assertEquals("[start, exception, finish]", status.events.toString());
        assertEquals(404, status.reason);

        // Port 1 makes the connection itself fail, which also gives reason -1.
        Recorder transport = run(new AlbumAt("http://www.autoservice.example:1/images.jhtml", false), false);
        assertEquals("[start, exception, finish]", transport.events.toString());
        assertEquals(-1, transport.reason);
    }
}
