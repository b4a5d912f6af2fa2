// Backend stand-in: a small local HTTPS server that answers the app's backend endpoints from an in-memory store.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server. The app's fixed https addresses reach it through a proxy (https.proxyHost/https.proxyPort) that
 * tunnels each connection to it; it routes on the endpoint name, the last path segment.
 * GET /files/NAME serves the stand-in's own files (placeholders from data/files, and uploads).
 *
 * Each area of the app registers its endpoints in its own class (see the constructor).
 */
public final class Backend {

    /** One endpoint: gets the parsed request, returns the whole reply body. */
    interface Handler {
        JsonElement handle(Req req) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Store store;
    private final HttpServer server;
    private final Tls tls;
    private final ExecutorService executor;

    private Backend(int port) throws IOException {
        store = new Store(this);
        try {
            tls = new Tls();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls.context));
        server = https;
        server.createContext("/", this::dispatch);
        // One thread: requests are handled one at a time, so the store needs no further locking.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);

        // The areas. A later area adds its class here.
        new AccountApi(this);
        new BrowseApi(this);
        new WalletApi(this);
        new AudioApi(this);
        new VideosApi(this);
        new CartApi(this);
        new LiveApi(this);
        new PracticeApi(this);
        new MockApi(this);
        new PaymentsApi(this);
    }

    /** Starts the server on 127.0.0.1 at the given port (0 for a free one). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        System.out.println("[backend] listening on 127.0.0.1:" + backend.port());
        return backend;
    }

    /** Starts the server on a free port, points the JVM's HTTPS proxy at it and makes the JVM trust it. */
    public static Backend startAsProxy() throws IOException {
        Backend backend = start(0);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(Tls.tunnel(backend.port())));
        try {
            backend.tls.trustInThisJvm();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        return backend;
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            System.setProperty("backend.data", args[1]);
        }
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** The URL under which this server serves one of its files. */
    public String fileUrl(String name) {
        if (name == null || name.startsWith("http")) {
            return name;
        }
        return "https://127.0.0.1:" + port() + "/files/" + name;
    }

    /** The server's log (the SMS gateway stand-in writes here), oldest first. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** The last OTP sent to the user with this id, or null. */
    public String lastOtp(String userId) {
        synchronized (store) {
            return store.sentOtp.get(userId);
        }
    }

    /** Every request received, oldest first, as "endpoint {field=value, ...}". */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /**
     * For tests: the next request to this endpoint fails, answered with this HTTP status and an error body,
     * or, for 200, with a body that is not JSON.
     */
    public synchronized void failNext(String endpoint, int status) {
        failures.put(endpoint, status);
    }

    synchronized void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    void on(String endpoint, Handler handler) {
        handlers.put(endpoint, handler);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path == null) {
                path = "";
            }
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            String endpoint = path.substring(path.lastIndexOf('/') + 1).trim();
            byte[] body = exchange.getRequestBody().readAllBytes();
            Req req = Req.parse(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            System.out.println("[backend] " + exchange.getRequestMethod() + " " + endpoint + " " + req.fields.keySet());
            synchronized (this) {
                received.add(endpoint + " " + new java.util.TreeMap<>(req.fields));
            }
            Integer failure;
            synchronized (this) {
                failure = failures.remove(endpoint);
            }
            if (failure != null) {
                byte[] bytes = (failure == 200 ? "not json" : GSON.toJson(Json.error("Failed: " + endpoint))).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(failure, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            Handler handler = handlers.get(endpoint);
            if (handler == null) {
                log("no such endpoint: " + endpoint);
                send(exchange, 404, Json.error("No such endpoint: " + endpoint));
                return;
            }
            JsonElement reply;
            synchronized (store) {
                reply = handler.handle(req);
            }
            send(exchange, 200, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, Json.error(String.valueOf(e)));
        }
    }

    private void send(HttpExchange exchange, int code, JsonElement reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.file(name);
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(name));
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }
}
