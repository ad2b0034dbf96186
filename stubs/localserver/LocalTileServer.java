// Stand-in for the elevation tile server (the SRTM "skadi" tile layout the app downloads from): a small HTTP server on this machine that serves the tile files of a local directory. The app reaches it through its tile base URL setting, the system property elevation.tiles.baseUrl.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * Serves GET {base}/{N47}/{N47E008}.hgt.gz from {root}/N47/N47E008.hgt.gz, or gzips
 * {root}/N47/N47E008.hgt on the fly; anything else is 404. Run: java localserver.LocalTileServer
 * [port] [root], or start it in-process with {@link #start(int, File)}.
 */
public final class LocalTileServer {
    private static final Pattern TILE = Pattern.compile("/skadi/([NS]\\d{2})/(\\1[EW]\\d{3})\\.hgt\\.gz");

    private final HttpServer server;
    private final File root;

    private LocalTileServer(HttpServer server, File root) {
        this.server = server;
        this.root = root;
    }

    /** Starts serving root on 127.0.0.1:port (0 picks a free port). */
    public static LocalTileServer start(int port, File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalTileServer tiles = new LocalTileServer(server, root);
        server.createContext("/skadi/", tiles::handle);
        server.start();
        return tiles;
    }

    /** The base URL the app's tile setting takes: http://127.0.0.1:port/skadi/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/skadi/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Matcher matcher = TILE.matcher(exchange.getRequestURI().getPath());
            byte[] body = null;
            if ("GET".equals(exchange.getRequestMethod()) && matcher.matches()) {
                File directory = new File(root, matcher.group(1));
                File packed = new File(directory, matcher.group(2) + ".hgt.gz");
                File plain = new File(directory, matcher.group(2) + ".hgt");
                if (packed.isFile()) {
                    body = Files.readAllBytes(packed.toPath());
                } else if (plain.isFile()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                        gzip.write(Files.readAllBytes(plain.toPath()));
                    }
                    body = out.toByteArray();
                }
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/gzip");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File root = new File(args.length > 1 ? args[1] : "tiles");
        LocalTileServer tiles = start(port, root);
        System.out.println("Serving " + root.getAbsolutePath() + " at " + tiles.baseUrl());
    }
}
