/*
 * Shared plumbing for the stand-ins of the web services the app talks to (the RCX web service in
 * stubs.rcx, the Enviso API in stubs.enviso, App Center in stubs.appcenter): a JSON-over-HTTP
 * server bound to the loopback address only, on the JDK's com.sun.net.httpserver. A service gives
 * one Handler; this class reads the request body as JSON, calls the handler, and writes its reply
 * as JSON (or, for a download, as the file's bytes).
 */
package stubs.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class JsonHttpServer {

    /**
     * One request: method, path split into its non-empty segments (each percent-decoded on its own,
     * so an encoded "/" stays inside its segment), query parameters, headers and the JSON body.
     */
    public static final class Request {
        public final String method;
        public final String path;
        public final List<String> segments;
        public final JsonElement body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, JsonElement body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            List<String> parts = new ArrayList<>();
            String rawPath = exchange.getRequestURI().getRawPath();
            for (String part : (rawPath == null ? "" : rawPath).split("/")) {
                if (!part.isEmpty()) parts.add(decode(part.replace("+", "%2B")));
            }
            this.segments = List.copyOf(parts);
            this.body = body;
        }

        /** A request header, or null. */
        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A query parameter (the first of that name), decoded; "" when given without a value, null when absent. */
        public String query(String name) {
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw == null) return null;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (key.equals(name)) return eq < 0 ? "" : decode(pair.substring(eq + 1));
            }
            return null;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** A reply: HTTP status, JSON body (or a file's bytes) and any further response headers. */
    public static final class Reply {
        public final int status;
        public final JsonElement body;
        public final Map<String, String> headers = new LinkedHashMap<>();
        private byte[] file;
        private String fileType;

        public Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        public static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        /** A 200 reply whose body is the bytes of a file (a download), of the given content type. */
        public static Reply file(byte[] bytes, String contentType) {
            Reply reply = new Reply(200, null);
            reply.file = bytes;
            reply.fileType = contentType;
            return reply;
        }

        /** Adds a response header (a null value adds none) and returns this reply. */
        public Reply header(String name, String value) {
            if (value != null) headers.put(name, value);
            return this;
        }
    }

    /** Thrown by a handler to answer with an error status and body. */
    public static final class Failure extends RuntimeException {
        public final int status;
        public final JsonElement body;

        public Failure(int status, String message, JsonElement body) {
            super(message);
            this.status = status;
            this.body = body;
        }
    }

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** Turns a status and message into the error body the service's callers read. */
    public interface ErrorBody {
        JsonElement of(int status, String message);
    }

    private final HttpServer server;
    private final ExecutorService executor;

    private JsonHttpServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /**
     * Starts a server on 127.0.0.1 at the given port (0 = a free port). Requests are handled one at
     * a time, so a handler's state needs no further locking. A body that is not JSON gets 400, an
     * exception from the handler 500, both in the form errorBody gives.
     */
    public static JsonHttpServer start(int port, Handler handler, ErrorBody errorBody) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-http-" + port);
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            Reply reply;
            try {
                JsonElement body = readBody(exchange);
                reply = handler.handle(new Request(exchange, body));
            } catch (JsonParseException e) {
                reply = new Reply(400, errorBody.of(400, "The request body is not valid JSON."));
            } catch (Failure f) {
                reply = new Reply(f.status, f.body != null ? f.body : errorBody.of(f.status, f.getMessage()));
            } catch (Exception e) {
                reply = new Reply(500, errorBody.of(500, String.valueOf(e)));
            }
            write(exchange, reply);
        });
        server.start();
        return new JsonHttpServer(server, executor);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (text.isBlank()) return JsonNull.INSTANCE;
            return JsonParser.parseString(text);
        }
    }

    private static void write(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.file != null ? reply.file
                : Json.GSON.toJson(reply.body == null ? JsonNull.INSTANCE : reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                reply.file != null ? reply.fileType : "application/json; charset=utf-8");
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
