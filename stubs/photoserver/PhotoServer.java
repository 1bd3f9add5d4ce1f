package photoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the photo server (it can't be had): answers the photo list, any path ending in
 * photosuit.php, with {"magic":[{name,image,path}]} built from the image files of a folder, and
 * serves those files under /photos/. The app reaches it through http.proxyHost / http.proxyPort.
 * Start: java -cp target/classes photoserver.PhotoServer FOLDER [PORT]
 */
public class PhotoServer implements HttpHandler {
    private final File folder;

    PhotoServer(File folder) {
        this.folder = folder;
    }

    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new PhotoServer(folder));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("photo server on 127.0.0.1:" + server.getAddress().getPort());
    }

    private File[] images() {
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|webp)"));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json";
        if (path.endsWith("photosuit.php")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/photos/";
            StringBuilder json = new StringBuilder("{\"magic\":[");
            for (File file : images()) {
                String url = base + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20");
                json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                        .append("{\"name\":").append(quote(file.getName().replaceFirst("\\.[^.]*$", "")))
                        .append(",\"image\":").append(quote(url))
                        .append(",\"path\":").append(quote(url)).append('}');
            }
            body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/photos/")) {
            for (File file : images()) {
                if (file.getName().equals(path.substring("/photos/".length()))) {
                    body = Files.readAllBytes(file.toPath());
                    type = Files.probeContentType(file.toPath());
                }
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
