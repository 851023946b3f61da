/*
 * Stand-in for the app's backend (the owner API behind its fixed https://api.*.example and
 * http://www.*.example URLs): a small HTTPS server on 127.0.0.1:443 and HTTP server on
 * 127.0.0.1:80 that answer the paths the app calls from an in-memory store seeded by
 * backend/seed.json, so that what a job posts changes what later lists return. The hosts file
 * stubs/hosts (-Djdk.net.hosts.file) points the app's host names here and stubs/trust.jks
 * (-Djavax.net.ssl.trustStore) trusts this server's certificate. Answers take the app's VO shape:
 * {"status", "success", "msg", "data"}. A path it doesn't know answers 404.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    /** One request as a route sees it: its form and query parameters and the path's groups. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        Matcher path;

        public String param(String name) {
            return params.get(name);
        }

        public String path(int group) {
            return path.group(group);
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

    private static final Gson GSON = new Gson();
    private static final Map<Pattern, Route> routes = new LinkedHashMap<>();
    private static final List<String> log = new ArrayList<>();
    static JsonObject store;
    private static boolean started;

    static {
        Routes.register();
    }

    static void route(String method, String path, Route route) {
        routes.put(Pattern.compile(method + " " + path), route);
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
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", BackendServer::handle);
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
    }

    /** The requests answered so far, as "METHOD path". */
    public static synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        int code = 200;
        String body;
        synchronized (BackendServer.class) {
            log.add(request);
            Call call = new Call();
            parse(exchange.getRequestURI().getRawQuery(), call.params);
            byte[] content = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(content, type.substring(type.indexOf("boundary=") + 9), call.params);
            } else {
                parse(new String(content, StandardCharsets.UTF_8), call.params);
            }
            Route route = null;
            for (Map.Entry<Pattern, Route> entry : routes.entrySet()) {
                call.path = entry.getKey().matcher(request);
                if (call.path.matches()) {
                    route = entry.getValue();
                    break;
                }
            }
            JsonObject answer = new JsonObject();
            if (route == null) {
                code = 404;
                answer.addProperty("status", 404);
                answer.addProperty("success", false);
                answer.addProperty("msg", "not found: " + request);
            } else {
                try {
                    JsonElement data = route.answer(call);
                    answer.addProperty("status", 200);
                    answer.addProperty("success", true);
                    answer.addProperty("msg", "");
                    answer.add("data", data);
                } catch (Refused refused) {
                    code = refused instanceof NotFound ? 404 : 200;
                    answer.addProperty("status", refused instanceof NotFound ? 404 : 400);
                    answer.addProperty("success", false);
                    answer.addProperty("msg", refused.getMessage());
                }
            }
            body = GSON.toJson(answer);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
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

    /** Text parts become parameters; a file part's parameter is its file name. */
    private static void parseMultipart(byte[] content, String boundary, Map<String, String> into) {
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
        }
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

    static int nextId(String list) {
        int id = 0;
        for (JsonElement element : list(list)) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }
}
