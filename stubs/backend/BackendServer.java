// Stands in for the app's two backends (not reachable here), on 127.0.0.1 and a free port (JDK HTTP server):
// the app backend at `app_domain` (api/banner_list, api/category_list, api/game_list and the images under storage/)
// and the store backend at `store_domain` (api/v3/app-review, api/v3/custom-ads). Its data files lie beside it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * start() binds 127.0.0.1 on a free port, baseUrl() is "http://127.0.0.1:PORT/" (app_domain and
 * store_domain), stop() ends it. Links in the data files are written "{{BASE_URL}}..." and served
 * with the base URL filled in. Posted reviews are kept in memory (reviews()), the paths asked for
 * in requests().
 */
public class BackendServer {

    private static final String BASE_URL = "{{BASE_URL}}";
    private static final int[] COLOURS = {0x3F51B5, 0xE91E63, 0x009688, 0xFF9800, 0x8BC34A, 0x9C27B0, 0x03A9F4};

    private final Path dataDir;
    private final List<Map<String, String>> reviews = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;

    public BackendServer() {
        this(defaultDataDir());
    }

    public BackendServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** The data files: stubs/backend of the project the JVM runs in. */
    public static Path defaultDataDir() {
        return Paths.get(System.getProperty("user.dir"), "stubs", "backend");
    }

    /** The config JSON to seed into the ad prefs key `app_data`, pointing app_domain and store_domain at baseUrl. */
    public static String appDataJson(String baseUrl) {
        return read(defaultDataDir().resolve("app_data.json")).replace(BASE_URL, baseUrl);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The reviews posted so far, oldest first (app_id, rating, device_name, review, hint). */
    public synchronized List<Map<String, String>> reviews() {
        return new ArrayList<>(reviews);
    }

    /** The paths asked for so far, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            synchronized (this) {
                requests.add(path);
            }
            String method = exchange.getRequestMethod();
            switch (path) {
                case "api/banner_list":
                case "api/category_list":
                case "api/game_list":
                    if (!method.equals("GET")) {
                        sendError(exchange, 405, "Method not allowed.");
                    } else {
                        send(exchange, 200, "application/json; charset=utf-8", data(path.substring(4) + ".json"));
                    }
                    return;
                case "api/v3/app-review":
                    if (!method.equals("POST")) {
                        sendError(exchange, 405, "Method not allowed.");
                    } else {
                        postReview(exchange);
                    }
                    return;
                case "api/v3/custom-ads":
                    if (params(exchange).getOrDefault("app_id", "").isEmpty()) {
                        sendError(exchange, 422, "The app_id field is required.");
                    } else {
                        send(exchange, 200, "application/json; charset=utf-8", data("custom_ads.json"));
                    }
                    return;
                default:
                    if (path.startsWith("storage/") && path.endsWith(".png")) {
                        send(exchange, 200, "image/png", png(COLOURS[Math.floorMod(path.hashCode(), COLOURS.length)], 96));
                    } else if (path.startsWith("storage/") && path.endsWith(".mp4")) {
                        send(exchange, 200, "video/mp4", placeholderMp4());
                    } else if ((path.startsWith("game/") || path.startsWith("page/")) && path.endsWith(".html")) {
                        send(exchange, 200, "text/html; charset=utf-8", page(path.substring(5, path.length() - 5)));
                    } else {
                        sendError(exchange, 404, "Not found.");
                    }
            }
        } finally {
            exchange.close();
        }
    }

    private void postReview(HttpExchange exchange) throws IOException {
        Map<String, String> form = params(exchange);
        for (String field : new String[]{"app_id", "rating", "device_name", "review"}) {
            if (form.getOrDefault(field, "").isEmpty()) {
                sendError(exchange, 422, "The " + field + " field is required.");
                return;
            }
        }
        Map<String, String> review = new HashMap<>();
        for (String field : new String[]{"app_id", "rating", "device_name", "review", "hint"}) {
            review.put(field, form.getOrDefault(field, ""));
        }
        synchronized (this) {
            reviews.add(review);
        }
        send(exchange, 200, "application/json; charset=utf-8", "{\"status\":true,\"message\":\"Review submitted successfully.\"}");
    }

    /** The query string and an url-encoded form body, decoded. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pairs : new String[]{query == null ? "" : query, body}) {
            for (String pair : pairs.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private String data(String name) {
        return read(dataDir.resolve(name)).replace(BASE_URL, baseUrl());
    }

    private static String read(Path file) {
        try {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String page(String name) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>" + name + "</h1><p>Placeholder page of the backend stand-in.</p></body></html>";
    }

    private static void sendError(HttpExchange exchange, int code, String message) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", "{\"status\":false,\"message\":\"" + message + "\"}");
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A size x size PNG of one RGB colour. */
    private static byte[] png(int rgb, int size) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                deflater.write(0); // row filter: none
                for (int x = 0; x < size; x++) {
                    deflater.write(rgb >> 16);
                    deflater.write(rgb >> 8);
                    deflater.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        // width, height, bit depth 8, colour type 2 (RGB), compression, filter, interlace
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Only an mp4 "ftyp" box: enough for the URL to answer as a video, not a playable one. */
    private static byte[] placeholderMp4() {
        return ByteBuffer.allocate(24).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII)).array();
    }
}
