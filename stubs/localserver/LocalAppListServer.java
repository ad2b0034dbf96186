// Stand-in for the recommended-apps server (the JSON list RecommendationCache fetches): a small HTTP server on this
// machine that answers GET {base}{clientId}?language=..&format=json with one JSON file. The app reaches it through its
// base URL setting, the system property recommendation.baseUrl.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves the given JSON (a list of {domain, imageUrl, name, description, rating, firebaseUrl}) for every client id
 * under /api/recommend/android/; anything else is 404. Run: java localserver.LocalAppListServer [port] [file.json],
 * or start it in-process with {@link #start(int, String)}.
 */
public final class LocalAppListServer {
    private static final String PREFIX = "/api/recommend/android/";

    private final HttpServer server;
    private final byte[] body;

    private LocalAppListServer(HttpServer server, String json) {
        this.server = server;
        this.body = json.getBytes(StandardCharsets.UTF_8);
    }

    /** Starts serving json on 127.0.0.1:port (0 picks a free port). */
    public static LocalAppListServer start(int port, String json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalAppListServer apps = new LocalAppListServer(server, json);
        server.createContext(PREFIX, apps::handle);
        server.start();
        return apps;
    }

    /** The base URL the app's setting takes: http://127.0.0.1:port/api/recommend/android/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            // One path segment (the client id) after the prefix.
            boolean known = "GET".equals(exchange.getRequestMethod()) && path.length() > PREFIX.length()
                    && path.indexOf('/', PREFIX.length()) < 0;
            if (!known) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        String json = args.length > 1 ? new String(Files.readAllBytes(new File(args[1]).toPath()), StandardCharsets.UTF_8) : "[]";
        LocalAppListServer apps = start(port, json);
        System.out.println("Serving the app list at " + apps.baseUrl());
    }
}
