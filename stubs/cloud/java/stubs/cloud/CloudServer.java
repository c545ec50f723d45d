/* Stand-in for the app's cloud HTTP API (the maker's servers, which can't be had): a small HTTP
 * server on the JDK's com.sun.net.httpserver, listening on loopback. Its state lives in memory
 * (CloudState), seeded from cloud-seed.json and the areas' cloud-seed-<area>.json on the class
 * path; every reply is computed from that state and the request. Each area's paths are a
 * handler class of their own (CloudServer.Api), registered in the constructor. Replies follow
 * the app's conventions: JSON with msg_code (and msgCode) "operate.success" or an error code,
 * Authorization: Bearer <token> on signed-in paths. */
package stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public final class CloudServer {

    /** One area's paths: adds its routes to the server. */
    public interface Api {
        void addRoutes(CloudServer server);
    }

    /** Computes the reply of one route; runs while holding the state's lock. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private static CloudServer running;

    private final CloudState state;
    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<String>());

    private CloudServer(CloudState state, int port) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        }));
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        // the areas' paths
        new AccountApi(state).addRoutes(this);
        new ServiceApi(state).addRoutes(this);
        new SettingsApi(state).addRoutes(this);
        new StationsApi(state).addRoutes(this);
        new IndexApi(state).addRoutes(this);
        new DetailApi(state).addRoutes(this);
    }

    /* ---------------- start / stop ---------------- */

    /**
     * Starts the stand-in in this process on a free loopback port (once per class loader; later
     * calls return the same address), seeded from cloud-seed.json, and sets the app's setting
     * "ess.cloud.url" to it. Call it before the app's classes load: NetworkConstant reads the
     * setting once. Returns the base URL, e.g. "http://127.0.0.1:41234".
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new CloudServer(CloudState.fromSeed(), 0);
            } catch (IOException e) {
                throw new IllegalStateException("the cloud stand-in cannot listen", e);
            }
            running.http.start();
            System.setProperty("ess.cloud.url", running.baseUrl);
            System.out.println("[cloud stand-in] listening at " + running.baseUrl);
        }
        return running.baseUrl;
    }

    /** Stops the stand-in started by start(). */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The running stand-in's state (start() first). */
    public static CloudState state() {
        return running.state;
    }

    /** Puts the running stand-in's state back to the seed (between tests). */
    public static void reset() {
        synchronized (running.state) {
            running.state.reseed();
            running.requestLog.clear();
        }
    }

    /** The requests served so far, one line each: "METHOD host path". */
    public static List<String> requestLog() {
        synchronized (running.requestLog) {
            return new ArrayList<>(running.requestLog);
        }
    }

    /**
     * Runs the stand-in alone: java stubs.cloud.CloudServer [port] (default 8086). Point the app
     * at it with -Dess.cloud.url=http://127.0.0.1:PORT.
     */
    public static void main(String[] args) throws Exception {
        CloudServer server = new CloudServer(CloudState.fromSeed(), args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        server.http.start();
        running = server;
        System.out.println("[cloud stand-in] listening at " + server.baseUrl
                + " (seeded accounts: sunny / Sunny2024, agent01 / Agent2024); stop with Ctrl-C");
        new CountDownLatch(1).await();
    }

    /* ---------------- routes ---------------- */

    /**
     * Adds a route. A path ending in "/" also serves every path below it (the rest is
     * Req.tail), unless a longer route matches. signedIn: the request needs a valid token.
     */
    public void route(String method, String path, boolean signedIn, Handler handler) {
        routes.put(method + " " + path, new Route(signedIn, handler));
    }

    private Route find(String method, String path) {
        Route r = routes.get(method + " " + path);
        for (int slash = path.lastIndexOf('/'); r == null && slash >= 0; slash = path.lastIndexOf('/', slash - 1)) {
            Route below = routes.get(method + " " + path.substring(0, slash + 1));
            if (below != null) {
                return below.withTail(path.substring(slash + 1));
            }
        }
        return r;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requestLog.add(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path);
            Route route = find(ex.getRequestMethod(), path);
            if (route == null) {
                reply = Reply.fail(404, "err.param");
            } else {
                synchronized (state) {
                    Req req = new Req(ex.getRequestMethod(), path, route.tail, query(uri.getRawQuery()),
                            ex.getRequestHeaders().getFirst("Authorization"), body);
                    reply = null;
                    if (route.signedIn) {
                        String code = state.checkToken(req.token);
                        if (code != null) {
                            reply = Reply.fail(401, code);
                        } else {
                            req.user = state.sessionUser(req.token);
                        }
                    }
                    if (reply == null) {
                        reply = route.handler.handle(req);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, "operate.failure");
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                } else if (!pair.isEmpty()) {
                    map.put(decode(pair), "");
                }
            }
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static final class Route {
        final boolean signedIn;
        final Handler handler;
        final String tail;

        Route(boolean signedIn, Handler handler) {
            this(signedIn, handler, null);
        }

        Route(boolean signedIn, Handler handler, String tail) {
            this.signedIn = signedIn;
            this.handler = handler;
            this.tail = tail;
        }

        Route withTail(String tail) {
            return new Route(signedIn, handler, tail);
        }
    }

    /* ---------------- request and reply ---------------- */

    /** One request as the handlers see it. */
    public static final class Req {
        public final String method;
        public final String path;
        /** The rest of the path below a route that ends in "/" (else null). */
        public final String tail;
        public final Map<String, String> query;
        /** The token the request carries ("null" before log-in), or null without the header. */
        public final String token;
        public final String body;
        /** The signed-in user (on signed-in routes). */
        public JsonObject user;
        private JsonElement json;

        Req(String method, String path, String tail, Map<String, String> query, String authorization, String body) {
            this.method = method;
            this.path = path;
            this.tail = tail;
            this.query = query;
            this.token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
            this.body = body;
        }

        /** The JSON body (JsonNull when empty or not JSON). */
        public JsonElement json() {
            if (json == null) {
                try {
                    json = body.trim().isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(body);
                } catch (RuntimeException e) {
                    json = com.google.gson.JsonNull.INSTANCE;
                }
            }
            return json;
        }

        /** A text field of the JSON object body, or null. */
        public String field(String name) {
            JsonElement e = json().isJsonObject() ? json().getAsJsonObject().get(name) : null;
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    /** A reply: status, content type and body. */
    public static final class Reply {
        private static final Gson GSON = new Gson();
        private static final Map<String, String> MESSAGES = new HashMap<>();

        static {
            MESSAGES.put("operate.success", "Operation succeeded");
            MESSAGES.put("operate.failure", "The request failed");
            MESSAGES.put("err.param", "Wrong request parameters");
            MESSAGES.put("err.password", "Wrong password");
            MESSAGES.put("no.user", "The user does not exist");
            MESSAGES.put("email.existed", "This e-mail address is already registered");
            MESSAGES.put("login.account.existed", "This user name already exists");
            MESSAGES.put("verify.code.error", "Wrong verification code");
            MESSAGES.put("token.invalid", "Invalid login, please log in again");
            MESSAGES.put("token.expiried", "Your login has expired, please log in again");
            MESSAGES.put("unauthorized.access", "No permission for this operation");
        }

        public final int status;
        public final String type;
        public final String body;

        public Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        /** {"msg_code":"operate.success", "msgCode":…, "message":…, "data":data} (no data when null). */
        public static Reply ok(Object data) {
            JsonObject o = result("operate.success");
            if (data != null) {
                o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            }
            return json(200, o);
        }

        /** An error code the app maps to its text (getMessageByResponseCode), with a message. */
        public static Reply fail(String code) {
            return fail(200, code);
        }

        public static Reply fail(int status, String code) {
            return json(status, result(code));
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", body.toString());
        }

        public static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html);
        }

        private static JsonObject result(String code) {
            JsonObject o = new JsonObject();
            o.addProperty("msg_code", code);
            o.addProperty("msgCode", code);
            o.addProperty("message", MESSAGES.getOrDefault(code, code));
            return o;
        }
    }
}
