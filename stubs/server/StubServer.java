/*
 * Replacement server for what the app reads and can't be had here: the three music search engines
 * (/qq, /xiami and /baidu /search?keyword=K) and the film site's category listings (/dy2018/...).
 * Its data comes from songs.txt and films.txt beside it. JDK only; run from the project's root:
 *     java stubs/server/StubServer.java [port]    (port 8089 by default)
 * The tests start it through start(port).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final Path DATA = Paths.get("stubs", "server");
    private static final Pattern LISTING = Pattern.compile("/dy2018(/.*/)index_(\\d+)\\.html");
    private static final int FILMS_PER_PAGE = 10;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Stub server listening on http://localhost:" + port);
    }

    public static HttpServer start(int port) throws IOException {
        final List<String[]> songs = read("songs.txt");
        final Map<String, List<String>> films = new LinkedHashMap<>();
        for (String[] film : read("films.txt")) {
            films.computeIfAbsent(film[0], k -> new ArrayList<>()).add(film[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        for (final String engine : new String[]{"qq", "xiami", "baidu"}) {
            server.createContext("/" + engine + "/search", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    String keyword = keyword(exchange.getRequestURI().getRawQuery()).toLowerCase(Locale.ROOT);
                    StringBuilder json = new StringBuilder("[");
                    for (String[] song : songs) {
                        if (song[0].equals(engine) && (song[1].toLowerCase(Locale.ROOT).contains(keyword)
                                || song[2].toLowerCase(Locale.ROOT).contains(keyword))) {
                            json.append(json.length() > 1 ? "," : "")
                                    .append("{\"name\":").append(quote(song[1]))
                                    .append(",\"singer\":").append(quote(song[2])).append("}");
                        }
                    }
                    send(exchange, 200, "application/json", json.append("]").toString());
                }
            });
        }
        server.createContext("/dy2018/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Matcher listing = LISTING.matcher(exchange.getRequestURI().getPath());
                List<String> category = listing.matches() ? films.get(listing.group(1)) : null;
                int from = listing.matches() ? (Integer.parseInt(listing.group(2)) - 1) * FILMS_PER_PAGE : -1;
                if (category == null || from < 0 || from >= category.size()) {
                    send(exchange, 404, "text/html", "<html><body>Not Found</body></html>");
                    return;
                }
                StringBuilder html = new StringBuilder("<html><body><ul>\n");
                for (int i = from; i < Math.min(from + FILMS_PER_PAGE, category.size()); i++) {
                    String title = category.get(i);
                    html.append("<li><a href=\"/i/").append(i + 1).append(".html\" class=\"ulink\" title=\"")
                            .append(title).append("\">").append(title).append("</a></li>\n");
                }
                send(exchange, 200, "text/html", html.append("</ul></body></html>").toString());
            }
        });
        server.start();
        return server;
    }

    private static List<String[]> read(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve(file), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    private static String keyword(String query) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("keyword=")) {
                    return URLDecoder.decode(pair.substring("keyword=".length()), "UTF-8");
                }
            }
        }
        return "";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
