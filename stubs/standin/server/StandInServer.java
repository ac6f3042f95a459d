/*
 * Stand-in for the app's backend, which can't be had here: one in-memory HTTP server on loopback
 * (the JDK's HttpServer) that answers every gateway host of the app with one path table, serves
 * the published static files (version files, APK, web bundle) and keeps SMS and voice codes.
 * Replies use the gateway's envelope {status, desc, retValue, totalPage}. The app reaches it
 * through the server setting (ServerAddress, system property "norridex.server").
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cn.jpush.im.android.api.model.ImStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One endpoint: returns the reply's retValue, or throws a Reply for a failure. */
    public interface Endpoint {
        Object handle(Request request) throws Reply;
    }

    /** Raw handler for what is not JSON (static files, stored objects). Returns false if it has nothing. */
    public interface RawHandler {
        boolean handle(HttpExchange exchange, Request request) throws IOException;
    }

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final java.util.List<RawHandler> rawHandlers = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Accounts accounts = new Accounts();
    public final Oss oss = new Oss();
    public final Push push = new Push();
    public final HomeContent home = new HomeContent();
    public final Clinic clinic = new Clinic();
    public final Community community = new Community();
    public final CommunityLogs communityLogs = new CommunityLogs(community);
    public final CommunityMessages communityMessages = new CommunityMessages(community);
    public final AskPay askPay = new AskPay();
    public final WeChatLogin weChatLogin = new WeChatLogin();

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::dispatch);
        // Every area of the backend adds its endpoints here.
        accounts.register(this);
        oss.register(this);
        push.register(this);
        home.register(this);
        clinic.register(this);
        community.register(this);
        communityLogs.register(this);
        communityMessages.register(this);
        askPay.register(this);
        weChatLogin.register(this);
    }

    /** Starts a server on the given loopback port (0 = a free one). */
    public static StandInServer start(int port) throws IOException {
        // The IM service's accounts are the backend's (users and doctors): they start empty with it.
        ImStore.reset();
        StandInServer standIn = new StandInServer(port);
        standIn.server.start();
        return standIn;
    }

    /** http://127.0.0.1:PORT, the value for the server setting. */
    public String address() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void post(String path, Endpoint endpoint) {
        endpoints.put("POST " + path, endpoint);
    }

    public void get(String path, Endpoint endpoint) {
        endpoints.put("GET " + path, endpoint);
    }

    public void raw(RawHandler handler) {
        rawHandlers.add(handler);
    }

    /** Publishes a static file (e.g. "/pro/patient/versionNew.json") that GET then serves. */
    public void publish(String path, byte[] content) {
        files.put(path, content);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(this, exchange);
            Endpoint endpoint = endpoints.get(exchange.getRequestMethod() + " " + request.path);
            if (endpoint != null) {
                JSONObject reply;
                try {
                    reply = Reply.envelope(0, "成功", endpoint.handle(request), null);
                } catch (Reply failure) {
                    reply = failure.toJson();
                }
                send(exchange, 200, "application/json;charset=UTF-8",
                        JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file = files.get(request.path);
            if (file != null && "GET".equals(exchange.getRequestMethod())) {
                send(exchange, 200, "application/octet-stream", file);
                return;
            }
            for (RawHandler handler : rawHandlers) {
                if (handler.handle(exchange, request)) {
                    return;
                }
            }
            send(exchange, 404, "text/plain", ("no such path " + request.path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(code, -1);
        } else {
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** One request: path, query, JSON body and the caller's token. */
    public static class Request {
        private final StandInServer standIn;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final byte[] bytes;
        public final String jwt;
        private JSONObject body;

        Request(StandInServer standIn, HttpExchange exchange) throws IOException {
            this.standIn = standIn;
            path = exchange.getRequestURI().getRawPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            }
            bytes = readAll(exchange.getRequestBody());
            jwt = exchange.getRequestHeaders().getFirst("jwt");
        }

        /** The JSON body ({} when empty). */
        public JSONObject body() {
            if (body == null) {
                String text = new String(bytes, StandardCharsets.UTF_8).trim();
                body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
            }
            return body;
        }

        /** A value from the JSON body or else the query, as text (null when absent). */
        public String param(String name) {
            Object value = body().get(name);
            if (value == null) {
                value = query.get(name);
            }
            return value == null ? null : value.toString();
        }

        /** The signed-in user of the jwt header; status -3 for a missing or unknown token. */
        public Accounts.User user() throws Reply {
            Accounts.User user = standIn.accounts.byToken(jwt);
            if (user == null) {
                throw new Reply(-3, "登录已过期，请重新登录");
            }
            return user;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
