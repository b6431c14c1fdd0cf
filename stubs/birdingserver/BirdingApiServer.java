// Replaces the birding API server for this build: the real server cannot be reached here, so this
// small HTTP server answers the endpoints of BirdingServices from the files in data/ (JDK classes
// only). Run alone: java stubs/birdingserver/BirdingApiServer.java [port]
package birdingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BirdingApiServer {

    /** Same path prefix as BirdingApi.BASE_URL. */
    public static final String PREFIX = "/servizos-web-birding-in-galicia/";

    /** Placeholder in the data files, replaced by baseUrl() when served. */
    public static final String BASE_PLACEHOLDER = "{{BASE}}";

    private static final List<String> LANGS = List.of("gl_ES", "es_ES", "en_US");

    /** Endpoints without language: path -> data file. */
    private static final Map<String, String> PLAIN = Map.of(
            "servicio-datas-actualizacion/-/json", "dates.json",
            "avistamentos/-/json", "sightings.json");

    /** Endpoints taking langId: path -> file in data/<langId>/. */
    private static final Map<String, String> BY_LANG = Map.of(
            "aves/-/json", "species.json",
            "cando-ver-aves/-/json", "when-to-see.json",
            "onde-ver-aves/-/json", "where-to-see.json",
            "zonas/-/json", "zones.json",
            "mellores-zonas/-/json", "best-zones.json");

    private static final Pattern NAME = Pattern.compile("[a-z0-9-]+");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;

    private BirdingApiServer(HttpServer server, ExecutorService executor, Path dataDir) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static BirdingApiServer start(int port) {
        Path dataDir = Paths.get(System.getProperty("birding.server.data", "stubs/birdingserver/data"));
        if (!Files.isDirectory(dataDir)) {
            throw new IllegalStateException("Data folder not found: " + dataDir.toAbsolutePath());
        }
        try {
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "birding-api-server");
                t.setDaemon(true);
                return t;
            });
            BirdingApiServer result = new BirdingApiServer(http, executor, dataDir);
            http.createContext("/", result::handle);
            http.setExecutor(executor);
            http.start();
            return result;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** For example "http://127.0.0.1:PORT/servizos-web-birding-in-galicia/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BirdingApiServer server = start(port);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod()) || !path.startsWith(PREFIX)) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String rest = path.substring(PREFIX.length());
            String langId = queryParam(exchange.getRequestURI().getRawQuery(), "langId");

            if (PLAIN.containsKey(rest)) {
                sendJson(exchange, dataDir.resolve(PLAIN.get(rest)));
            } else if (BY_LANG.containsKey(rest) && langId != null && LANGS.contains(langId)) {
                sendJson(exchange, dataDir.resolve(langId).resolve(BY_LANG.get(rest)));
            } else if (rest.startsWith("roteiros/") && rest.endsWith(".kmz")
                    && NAME.matcher(name(rest, ".kmz")).matches()
                    && Files.isRegularFile(dataDir.resolve("routes").resolve(name(rest, ".kmz") + ".kml"))) {
                Path kml = dataDir.resolve("routes").resolve(name(rest, ".kmz") + ".kml");
                send(exchange, 200, "application/vnd.google-earth.kmz", kmz(Files.readAllBytes(kml)));
            } else if (rest.startsWith("imaxes/") && rest.endsWith(".png")
                    && NAME.matcher(name(rest, ".png")).matches()) {
                send(exchange, 200, "image/png", png(name(rest, ".png")));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** "roteiros/abc.kmz" -> "abc". */
    private static String name(String rest, String suffix) {
        return rest.substring(rest.indexOf('/') + 1, rest.length() - suffix.length());
    }

    private static String queryParam(String rawQuery, String key) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private void sendJson(HttpExchange exchange, Path file) throws IOException {
        String json = Files.readString(file, StandardCharsets.UTF_8).replace(BASE_PLACEHOLDER, baseUrl());
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A KMZ is a zip holding doc.kml. */
    private static byte[] kmz(byte[] kml) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("doc.kml"));
            zip.write(kml);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A small single-colour RGB PNG; the colour comes from the name. */
    private static byte[] png(String name) throws IOException {
        int width = 16;
        int height = 12;
        int hash = name.hashCode();
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (64 + ((hash >> 16) & 0x7f));
                raw[i++] = (byte) (64 + ((hash >> 8) & 0x7f));
                raw[i++] = (byte) (64 + (hash & 0x7f));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        header.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB, deflate, no filter, no interlace
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
