/*
 * Paging counts only matching apps: page=2&size=50 gives first=50, so the 51st to 100th apps of
 * that type are returned, and with no type every app matches. The server binds to loopback, and
 * port 0 picks a free port, which getPort() reports.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the recommended-apps server. GET /apps?type=A&amp;page=1&amp;size=50 answers with
 * the JSON array of the data file's apps of that type, cut to that page (counted from 1) of that
 * size. Run: java server.AppsServer PORT FILE
 */
public class AppsServer implements HttpHandler {

    final JSONArray apps;
    final HttpServer server;

    public AppsServer(int port, String file) throws IOException, JSONException {
        apps = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/apps", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        String type = query.get("type");
        int size = Integer.parseInt(query.getOrDefault("size", "50"));
        int first = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * size;
        JSONArray page = new JSONArray();
        int matched = 0;
        try {
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                if (type == null || type.equals(app.optString("type"))) {
                    if (matched >= first && matched < first + size) {
                        page.put(app);
                    }
                    matched++;
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = page.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        AppsServer server = new AppsServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("Apps server on port " + server.getPort());
    }
}
