/*
 * Stand-in for the e-learning server, which cannot be had here. A small HTTP server (JDK
 * com.sun.net.httpserver, fastjson) on 127.0.0.1 that answers only the URLs the app calls, in the
 * reply shapes the app's beans and callbacks read ({"resultBean":{"status":1,"data":…}}). Its data
 * starts from stubs/server/data.json and changes in memory; every answer is computed from the
 * request and that data. Its port also serves the live rooms' WebSocket chat (LiveRooms).
 *
 * Start: mvn -q test-compile exec:java [-Dstub.port=8080]
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** One request as the handlers see it: query, form and multipart fields in one map. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        final HttpExchange exchange;

        Request(HttpExchange exchange) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    /** A route: the reply object, a plain page (String) or a file (byte[]). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private HttpServer server;
    private final LiveRooms rooms = new LiveRooms();

    public StubServer(Store store) {
        this.store = store;
        new AuthApi(this, store);
        new HomeApi(this, store);
        new NewsApi(this, store);
        new ReportApi(this, store);
        new ExamApi(this, store);
        new LearningApi(this, store);
        new ReadingApi(this, store);
        new QaApi(this, store);
        new ClassApi(this, store);
        new CourseApi(this, store);
        new ClassWorkApi(this, store);
        new ObjectStore(this);
    }

    public Store store() {
        return store;
    }

    /**
     * Registers a handler for a path below /mvc/ (e.g. "service/sec/validatelog.json"); a last
     * segment "*" matches any last segment (e.g. "page/article/*").
     */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Registers an ApiService call (base URL …/mvc/service/cmn/) such as "mainService/getData.json". */
    public void service(String path, Handler handler) {
        routes.put("service/cmn/" + path, handler);
    }

    /** The handler registered so far for an ApiService call, for an area that serves only some of its requests. */
    public Handler service(String path) {
        return routes.get("service/cmn/" + path);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return rooms.start(port, server.getAddress().getPort());
    }

    public void stop() {
        rooms.close();
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object reply;
        int code = 200;
        try {
            Request request = new Request(exchange);
            parse(request);
            String path = request.path.replaceFirst("^(/[^/]+)?/mvc/", "");
            Handler handler = routes.get(path);
            if (handler == null) {
                handler = routes.get(path.replaceFirst("[^/]*$", "*"));
            }
            if (handler == null) {
                code = 404;
                reply = "no such page: " + request.path;
            } else {
                reply = handler.handle(request);
            }
        } catch (Exception e) {
            code = 500;
            reply = String.valueOf(e);
            e.printStackTrace();
        }
        byte[] body;
        String type;
        if (reply instanceof String) {
            body = ((String) reply).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (reply instanceof byte[]) {
            body = (byte[]) reply;
            type = body.length > 1 && body[0] == (byte) 0x89 ? "image/png"
                    : body.length > 1 && body[0] == (byte) 0xFF ? "image/jpeg" : "application/octet-stream";
        } else {
            body = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(Request request) throws IOException {
        decodeForm(request.exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(request.exchange.getRequestBody());
        String type = request.header("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            Multipart.parse(body, boundary, request.params, request.files);
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** {"resultBean":{"status":1,"data":data}} */
    public static JSONObject ok(Object data) {
        JSONObject bean = new JSONObject(true);
        bean.put("status", 1);
        bean.put("data", data);
        return wrap(bean);
    }

    /** {"resultBean":{"status":0,"message":message}} */
    public static JSONObject fail(String message) {
        JSONObject bean = new JSONObject(true);
        bean.put("status", 0);
        bean.put("message", message);
        return wrap(bean);
    }

    private static JSONObject wrap(JSONObject bean) {
        JSONObject reply = new JSONObject(true);
        reply.put("resultBean", bean);
        return reply;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("stub.port", "8080"));
        Path data = Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));
        StubServer stub = new StubServer(new Store(Files.readString(data)));
        System.out.println("stub server on http://127.0.0.1:" + stub.start(port));
    }
}
