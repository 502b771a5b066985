package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend, which can't be had: a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the paths the app's Retrofit services call ("v3/...") from
 * the data set in Catalog and the user state in Backend. It binds to 127.0.0.1 on a free port;
 * the app reaches it through its host setting (SwitchHostUtil, MMKV key "key_switch_host") set
 * to baseUrl().
 *
 * Every answer is the envelope the app's BaseResponse reads:
 * {"code": 0, "message": "ok", "result": ..., "server_time": seconds} (result {} when there is no
 * payload); a failure carries a non-zero code and its message and no result. A path it does not serve gets HTTP 404.
 */
public final class ApiServer {

    static final String CODE = "code";
    static final String MESSAGE = "message";
    static final String RESULT = "result";
    static final String SERVER_TIME = "server_time";

    /** A failure the app is told about in the envelope's code and message. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * One request: its path without the leading slash, query, JSON body (or a multipart body's text
     * parts), a multipart body's files by part name, and the server's base URL.
     */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, Object> body;
        final Map<String, byte[]> files;
        final String baseUrl;

        Request(String method, String path, Map<String, String> query, Map<String, Object> body,
                Map<String, byte[]> files, String baseUrl) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.files = files;
            this.baseUrl = baseUrl;
        }

        /** A value from the query, else from the JSON body; null when neither has it. */
        Object value(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            return body.get(name);
        }

        String string(String name, String fallback) {
            Object value = value(name);
            return value == null ? fallback : String.valueOf(value);
        }

        long number(String name, long fallback) {
            Object value = value(name);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            if (value instanceof String && !((String) value).isEmpty()) {
                try {
                    return (long) Double.parseDouble((String) value);
                } catch (NumberFormatException e) {
                    throw new ApiException(400, "bad number for " + name + ": " + value);
                }
            }
            return fallback;
        }

        int integer(String name, int fallback) {
            return (int) number(name, fallback);
        }

        /** A number that must be there. */
        long required(String name) {
            if (value(name) == null) {
                throw new ApiException(400, "missing " + name);
            }
            return number(name, 0);
        }
    }

    interface Handler {
        Object handle(Request request);
    }

    final Backend backend;
    private HttpServer httpServer;
    private ExecutorService executor;

    public ApiServer() {
        this.backend = new Backend(new Catalog());
    }

    /** Binds 127.0.0.1 on a free port and starts answering. */
    public synchronized void start() throws IOException {
        if (httpServer != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        httpServer = server;
    }

    public synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            executor.shutdownNow();
            httpServer = null;
            executor = null;
        }
    }

    /** "http://127.0.0.1:port/", the host the app's services resolve their paths against. */
    public synchronized String baseUrl() {
        if (httpServer == null) {
            throw new IllegalStateException("server not started");
        }
        InetSocketAddress address = httpServer.getAddress();
        String host = address.getAddress().getHostAddress();
        if (address.getAddress() instanceof Inet6Address) {
            host = "[" + host + "]";
        }
        return "http://" + host + ":" + address.getPort() + "/";
    }

    /** Runs the server on its own until the process is ended, printing its base URL. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer();
        server.start();
        System.out.println(server.baseUrl());
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            String method = exchange.getRequestMethod();
            String baseUrl = baseUrl();
            if (path.startsWith(Backend.IMAGE_PATH)) {
                byte[] png = backend.image(path.substring(Backend.IMAGE_PATH.length()));
                if (png == null) {
                    send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", png);
                }
                return;
            }
            if (path.startsWith(AudioEndpoints.AUDIO_PATH)) {
                byte[] wav = AudioEndpoints.recording(path.substring(AudioEndpoints.AUDIO_PATH.length()));
                send(exchange, wav == null ? 404 : 200, "audio/wav", wav == null ? new byte[0] : wav);
                return;
            }
            Handler handler = backend.handler(method, path);
            if (handler == null) {
                sendEnvelope(exchange, 404, envelope(404, "no such endpoint: " + method + " /" + path, null));
                return;
            }
            Map<String, Object> envelope;
            try {
                byte[] bytes = readAll(exchange.getRequestBody());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                Map<String, byte[]> files = new LinkedHashMap<>();
                Map<String, Object> body = type != null && type.startsWith("multipart/")
                        ? multipart(bytes, type, files) : body(bytes, type);
                Request request = new Request(method, path, query(exchange.getRequestURI().getRawQuery()),
                        body, files, baseUrl);
                Object result;
                synchronized (backend) {
                    result = handler.handle(request);
                }
                if (result instanceof byte[]) {
                    // A file answer (a book's download batch, a zip) goes out as it is.
                    send(exchange, 200, "application/zip", (byte[]) result);
                    return;
                }
                // An answer with no payload still carries an empty object, so a caller that
                // unwraps the result gets one.
                envelope = envelope(0, "ok", result == null ? new LinkedHashMap<String, Object>() : result);
            } catch (ApiException e) {
                envelope = envelope(e.code, e.getMessage(), null);
            } catch (IllegalArgumentException e) {
                envelope = envelope(400, e.getMessage(), null);
            }
            sendEnvelope(exchange, 200, envelope);
        } catch (RuntimeException e) {
            sendEnvelope(exchange, 500, envelope(500, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object result) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put(CODE, code);
        envelope.put(MESSAGE, message);
        if (result != null) {
            envelope.put(RESULT, result);
        }
        envelope.put(SERVER_TIME, System.currentTimeMillis() / 1000);
        return envelope;
    }

    private static void sendEnvelope(HttpExchange exchange, int status, Map<String, Object> envelope) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", Json.write(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The JSON object a body carries, or a form body's fields. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(byte[] bytes, String type) {
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new LinkedHashMap<>();
        }
        if (!text.startsWith("{") && type != null && type.startsWith("application/x-www-form-urlencoded")) {
            return new LinkedHashMap<>(query(text));
        }
        Object parsed = Json.parse(text);
        if (parsed instanceof List) {
            // a JSON array body (the reader's progress report) is read as its "list" field
            Map<String, Object> wrapped = new LinkedHashMap<>();
            wrapped.put("list", parsed);
            return wrapped;
        }
        if (!(parsed instanceof Map)) {
            throw new ApiException(400, "body is not a JSON object");
        }
        return (Map<String, Object>) parsed;
    }

    /**
     * A multipart body's parts: those with a filename go into files (by part name), the others'
     * text into the returned map.
     */
    private static Map<String, Object> multipart(byte[] bytes, String type, Map<String, byte[]> files) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiException(400, "multipart body without boundary");
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so file bytes come back unchanged.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] value = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name.group(1), value);
            } else {
                fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
