/*
 * Stand-in for the app's backend (the owner API behind its fixed https://api.*.example and
 * http://www.*.example URLs): a small HTTPS server on 127.0.0.1:443 and HTTP server on
 * 127.0.0.1:80 that answer the paths the app calls from an in-memory store seeded by
 * backend/seed.json, so that what a job posts changes what later lists return. The hosts file
 * stubs/hosts (-Djdk.net.hosts.file) points the app's host names here and stubs/trust.jks
 * (-Djavax.net.ssl.trustStore) trusts this server's certificate. Answers take the app's VO shape:
 * {"status", "success", "msg", "data"}; the technician paths answer in the ApiResult shape
 * {"rc", "msg", "dt"}, a few answer their object bare, and web pages and images answer as such.
 * A path it doesn't know answers 404.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    /** One request as a route sees it: its form and query parameters and the path's groups. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        /** The file parts of a multipart request, by field name, in the order sent. */
        public final Map<String, List<Upload>> files = new HashMap<>();
        /** The message of a successful answer; a route sets it when the app shows it. */
        public String msg = "";
        Matcher path;

        public String param(String name) {
            return params.get(name);
        }

        public String path(int group) {
            return path.group(group);
        }
    }

    /** One uploaded file: its name and content. */
    public static class Upload {
        public final String name;
        public final byte[] content;

        Upload(String name, byte[] content) {
            this.name = name;
            this.content = content;
        }
    }

    /** A web page or an image: its content type and bytes. */
    public static class Page {
        final String type;
        final byte[] body;

        Page(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Page html(String title, String body) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
            return new Page("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An answer with success false and this message. */
    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    /** An answer 404: what was asked for is not there. */
    public static class NotFound extends Refused {
        public NotFound(String message) {
            super(message);
        }
    }

    public interface Route {
        JsonElement answer(Call call) throws Refused;
    }

    public interface PageRoute {
        Page answer(Call call) throws Refused;
    }

    /** How a route's answer is wrapped. */
    enum Wrapper {
        /** {"status", "success", "msg", "data"}: the app's AbsVO. */
        VO,
        /** {"rc", "msg", "dt"}: api.ApiResult, rc 0 for success. */
        API_RESULT,
        /** The data itself; a refusal answers {"status": 1, "msg"}. */
        BARE,
        /** A web page or an image. */
        PAGE
    }

    private static class Entry {
        final Wrapper wrapper;
        final Object route;

        Entry(Wrapper wrapper, Object route) {
            this.wrapper = wrapper;
            this.route = route;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<Pattern, Entry> routes = new LinkedHashMap<>();
    private static final List<String> log = new ArrayList<>();
    /** Files uploaded since the last reset, by their path on this server. */
    private static final Map<String, Page> uploads = new HashMap<>();
    private static int uploadCount;
    static JsonObject store;
    private static boolean started;

    static {
        Routes.register();
    }

    static void route(String method, String path, Route route) {
        routes.put(Pattern.compile(method + " " + path), new Entry(Wrapper.VO, route));
    }

    /** A route whose answer takes the ApiResult shape {"rc", "msg", "dt"}. */
    static void apiRoute(String method, String path, Route route) {
        routes.put(Pattern.compile(method + " " + path), new Entry(Wrapper.API_RESULT, route));
    }

    /** A route that answers its data bare. */
    static void bareRoute(String method, String path, Route route) {
        routes.put(Pattern.compile(method + " " + path), new Entry(Wrapper.BARE, route));
    }

    /** A route that answers a web page or an image. */
    static void page(String method, String path, PageRoute route) {
        routes.put(Pattern.compile(method + " " + path), new Entry(Wrapper.PAGE, route));
    }

    /** Starts the server once per JVM, with the store seeded afresh. */
    public static synchronized void start() throws Exception {
        reset();
        if (started) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = BackendServer.class.getResourceAsStream("server.jks")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", BackendServer::handle);
        // Each exchange on its own thread: a connection that stalls in its handshake or request
        // holds up no other.
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", BackendServer::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        // The JVM's default check refuses every host name; Android's checks the certificate's
        // names, which this one does too.
        HttpsURLConnection.setDefaultHostnameVerifier(
                com.squareup.okhttp.internal.tls.OkHostnameVerifier.INSTANCE);
        started = true;
    }

    /** Seeds the store again from backend/seed.json. */
    public static synchronized void reset() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            store = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        uploads.clear();
        uploadCount = 0;
        PageRoutes.setNextPaid(false);
        Routes.seeded();
    }

    /** Test only: the payment gateway's next confirmation answers paid (by default it answers unpaid). */
    public static void setNextPaymentPaid() {
        PageRoutes.setNextPaid(true);
    }

    /** The requests answered so far, as "METHOD path". */
    public static synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        int code = 200;
        String type = "application/json;charset=UTF-8";
        byte[] bytes;
        // The body is read before the store is locked, so a slow client holds up no other request.
        byte[] content = exchange.getRequestBody().readAllBytes();
        synchronized (BackendServer.class) {
            log.add(request);
            Call call = new Call();
            parse(exchange.getRequestURI().getRawQuery(), call.params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(content, contentType.substring(contentType.indexOf("boundary=") + 9), call);
            } else {
                parse(new String(content, StandardCharsets.UTF_8), call.params);
            }
            Entry entry = null;
            for (Map.Entry<Pattern, Entry> candidate : routes.entrySet()) {
                call.path = candidate.getKey().matcher(request);
                if (call.path.matches()) {
                    entry = candidate.getValue();
                    break;
                }
            }
            if (entry == null) {
                code = 404;
                JsonObject notFound = new JsonObject();
                notFound.addProperty("status", 404);
                notFound.addProperty("success", false);
                notFound.addProperty("msg", "not found: " + request);
                bytes = GSON.toJson(notFound).getBytes(StandardCharsets.UTF_8);
            } else if (entry.wrapper == Wrapper.PAGE) {
                Page page;
                try {
                    page = ((PageRoute) entry.route).answer(call);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    page = Page.html("出错了", "<p>请求参数有误</p>");
                } catch (Refused refused) {
                    code = refused instanceof NotFound ? 404 : 200;
                    page = Page.html(refused instanceof NotFound ? "页面不存在" : "出错了",
                            "<p>" + refused.getMessage() + "</p>");
                }
                type = page.type;
                bytes = page.body;
            } else {
                JsonElement answer;
                try {
                    answer = wrap(entry.wrapper, ((Route) entry.route).answer(call), call.msg);
                } catch (RuntimeException e) {
                    // A parameter the route could not read (a number that is none, say).
                    e.printStackTrace();
                    answer = refusal(entry.wrapper, new Refused("请求参数有误"));
                } catch (Refused refused) {
                    code = refused instanceof NotFound ? 404 : 200;
                    answer = refusal(entry.wrapper, refused);
                }
                bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** A successful answer in the route's shape. */
    private static JsonElement wrap(Wrapper wrapper, JsonElement data, String msg) {
        JsonObject answer = new JsonObject();
        if (wrapper == Wrapper.BARE) {
            return data;
        } else if (wrapper == Wrapper.API_RESULT) {
            answer.addProperty("rc", 0);
            answer.addProperty("msg", msg);
            answer.add("dt", data);
        } else {
            answer.addProperty("status", 200);
            answer.addProperty("success", true);
            answer.addProperty("msg", msg);
            answer.add("data", data);
        }
        return answer;
    }

    /** A refused answer in the route's shape. */
    private static JsonElement refusal(Wrapper wrapper, Refused refused) {
        boolean notFound = refused instanceof NotFound;
        JsonObject answer = new JsonObject();
        if (wrapper == Wrapper.BARE) {
            answer.addProperty("status", notFound ? 404 : 1);
        } else if (wrapper == Wrapper.API_RESULT) {
            answer.addProperty("rc", notFound ? 404 : 1);
        } else {
            answer.addProperty("status", notFound ? 404 : 400);
            answer.addProperty("success", false);
        }
        answer.addProperty("msg", refused.getMessage());
        return answer;
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Text parts become parameters; a file part's parameter is its file name, and the file itself
     * goes to the call's files.
     */
    private static void parseMultipart(byte[] content, String boundary, Call call) {
        Map<String, String> into = call.params;
        String text = new String(content, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (!name.find() || start < 0) {
                continue;
            }
            String value = name.group(3) != null ? name.group(3)
                    : part.substring(start + 4, part.length() - 2);
            into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            if (name.group(3) != null) {
                byte[] file = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                call.files.computeIfAbsent(name.group(1), key -> new ArrayList<>())
                        .add(new Upload(new String(name.group(3).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), file));
            }
        }
    }

    // ---- uploaded files ----

    /** Keeps an uploaded file and answers the address it is served at. */
    static String saveUpload(String kind, Upload upload) {
        uploadCount++;
        String name = upload.name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/upload/" + kind + "/u" + uploadCount + "-" + name;
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".amr") ? "audio/amr" : "application/octet-stream";
        uploads.put(path, new Page(type, upload.content));
        return "http://www.autoservice.example" + path;
    }

    /** An uploaded file by its path on this server, or null. */
    static Page upload(String path) {
        return uploads.get(path);
    }

    // ---- the store ----

    static JsonArray list(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    /** The first object of a list whose field has this value, or null. */
    static JsonObject find(String list, String field, String value) {
        for (JsonElement element : list(list)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** The objects of a list whose field has this value. */
    static JsonArray where(String list, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : list(list)) {
            JsonObject object = element.getAsJsonObject();
            if (value == null || object.has(field) && object.get(field).getAsString().equals(value)) {
                found.add(object);
            }
        }
        return found;
    }

    static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    /** The server's clock, in milliseconds. */
    static long now() {
        return System.currentTimeMillis();
    }

    /** A new id for the list: above every id it has had, so a removed object's id is not reused. */
    static int nextId(String list) {
        return nextId(list, "id");
    }

    /** A new id for the list, whose objects keep their id in this field. */
    static int nextId(String list, String field) {
        if (!store.has("lastIds")) {
            store.add("lastIds", new JsonObject());
        }
        JsonObject lastIds = store.getAsJsonObject("lastIds");
        int id = lastIds.has(list) ? lastIds.get(list).getAsInt() : 0;
        for (JsonElement element : list(list)) {
            id = Math.max(id, element.getAsJsonObject().get(field).getAsInt());
        }
        lastIds.addProperty(list, id + 1);
        return id + 1;
    }
}
