// Stand-in for the app's ringtone/wallpaper data server (not served here): a loopback HTTP server that lists the files under a folder as the app's JSON and serves them.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /animalRingtone/data.json (Basic auth) answers
 * [{"animal": key, "ringtones": [urls], "wallapers": [urls]}] for each folder files/key/{ringtones,wallpapers};
 * GET /animalRingtone/files/key/kind/name serves a file (no auth, as the app downloads them).
 */
public final class DataServer {
    public static final String DATA_PATH = "/animalRingtone/data.json";
    private static final String FILES_PATH = "/animalRingtone/files/";

    private final HttpServer httpServer;
    private final File folder;
    private final String authorization;

    private DataServer(File folder, String user, String password) throws IOException {
        this.folder = folder.getCanonicalFile();
        this.authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        httpServer.createContext(DATA_PATH, this::data);
        httpServer.createContext(FILES_PATH, this::file);
    }

    /** Starts a server on an ephemeral loopback port and says which. */
    public static DataServer start(File folder, String user, String password) throws IOException {
        DataServer server = new DataServer(folder, user, password);
        server.httpServer.start();
        System.out.println("Data server on port " + server.getPort() + ": " + server.getDataUrl());
        return server;
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    /** The URL to put in the system property animal.data.url. */
    public String getDataUrl() {
        return base() + DATA_PATH;
    }

    public void stop() {
        httpServer.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + getPort();
    }

    private void data(HttpExchange exchange) throws IOException {
        if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"animalRingtone\"");
            send(exchange, HttpURLConnection.HTTP_UNAUTHORIZED, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder json = new StringBuilder("[");
        for (File animal : sorted(folder)) {
            if (animal.isDirectory()) {
                json.append(json.length() > 1 ? "," : "").append("{\"animal\":\"").append(animal.getName())
                        .append("\",\"ringtones\":").append(urls(animal, "ringtones"))
                        .append(",\"wallapers\":").append(urls(animal, "wallpapers")).append('}');
            }
        }
        send(exchange, HttpURLConnection.HTTP_OK, "application/json", json.append(']').toString().getBytes(StandardCharsets.UTF_8));
    }

    private String urls(File animal, String kind) {
        StringBuilder list = new StringBuilder("[");
        for (File file : sorted(new File(animal, kind))) {
            list.append(list.length() > 1 ? "," : "").append('"').append(base()).append(FILES_PATH)
                    .append(animal.getName()).append('/').append(kind).append('/').append(file.getName()).append('"');
        }
        return list.append(']').toString();
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring(FILES_PATH.length())).getCanonicalFile();
        if (!file.isFile() || !file.getPath().startsWith(folder.getPath() + File.separator)) {
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        send(exchange, HttpURLConnection.HTTP_OK, type, Files.readAllBytes(file.toPath()));
    }

    private static File[] sorted(File dir) {
        File[] files = dir.listFiles();
        files = files == null ? new File[0] : files;
        Arrays.sort(files);
        return files;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Args: [folder [user password]]; without them, stubs/server/files and the app's SERVER_USER_NAME/SERVER_PASSWORD strings. */
    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/server/files");
        String strings = args.length > 2 ? "" : new String(Files.readAllBytes(new File("src/main/res/values/strings.xml").toPath()), StandardCharsets.UTF_8);
        start(folder, args.length > 2 ? args[1] : string(strings, "SERVER_USER_NAME"),
                args.length > 2 ? args[2] : string(strings, "SERVER_PASSWORD"));
    }

    private static String string(String xml, String name) {
        Matcher m = Pattern.compile("<string name=\"" + name + "\"[^>]*>([^<]*)</string>").matcher(xml);
        if (!m.find()) {
            throw new IllegalStateException(name + " is not in strings.xml");
        }
        return m.group(1);
    }
}
