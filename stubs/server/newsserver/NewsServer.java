/* Stand-in for the news API (toutiao/index) and the ad switch service, which can't be reached from here:
   a JDK HttpServer on localhost answering from stubs/server/news.json (or -Dnews.data=FILE). */
package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class NewsServer {

    public static HttpServer start(int port, int switchValue) throws IOException {
        JsonArray items;
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("news.data", "stubs/server/news.json")), StandardCharsets.UTF_8)) {
            items = new JsonParser().parse(r).getAsJsonArray();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/toutiao/index", ex -> {
            String query = ex.getRequestURI().getQuery();
            // Only a query beginning with type= is read; any other parameter placed first, which
            // HTTP allows, empties type and yields the error answer.
            String type = query != null && query.startsWith("type=") ? query.substring(5) : "";
            JsonArray data = new JsonArray();
            for (JsonElement e : items) {
                if (e.getAsJsonObject().get("category").getAsString().equals(type)) {
                    data.add(e);
                }
            }
            JsonObject answer = new JsonObject();
            if (data.size() == 0) {
                answer.addProperty("reason", "unknown type: " + type);
                answer.addProperty("error_code", 10001);
            } else {
                JsonObject result = new JsonObject();
                result.addProperty("stat", "1");
                result.add("data", data);
                answer.addProperty("reason", "success");
                answer.add("result", result);
                answer.addProperty("error_code", 0);
            }
            send(ex, answer);
        });
        server.createContext("/switch", ex -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("reason", "success");
            answer.addProperty("result", switchValue);
            answer.addProperty("error_code", 0);
            send(ex, answer);
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange ex, JsonObject answer) throws IOException {
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        int switchValue = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        HttpServer server = start(port, switchValue);
        System.out.println("news server on http://localhost:" + server.getAddress().getPort() + " (switch " + switchValue + ")");
        Thread.currentThread().join();
    }
}
