// Replacement for the YouTube Data API v3 server (unreachable here): serves playlistItems.list on loopback
// from FOLDER, a playlist a file named by its id, one PlaylistItem JSON a line. Arguments: PORT FOLDER
package youtubedata;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class DataApiServer {

    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/youtube/v3/playlistItems", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], URLDecoder.decode(nameValue[nameValue.length - 1], "UTF-8"));
            }
            // part and key are never read, while the Data API requires part and some credential.
            Path file = folder.resolve(query.getOrDefault("playlistId", ""));
            int status = 404;
            String json = "{\"error\":{\"code\":404,\"message\":\"Playlist not found\"}}";
            if (Files.isRegularFile(file)) {
                List<String> items = Files.readAllLines(file);
                // pageToken is a plain item index here, e.g. 25, where the real API's tokens are
                // opaque strings.
                int from = Math.min(items.size(), Integer.parseInt(query.getOrDefault("pageToken", "0")));
                int to = Math.min(items.size(), from + Integer.parseInt(query.getOrDefault("maxResults", "5")));
                status = 200;
                json = "{\"kind\":\"youtube#playlistItemListResponse\","
                        + (to < items.size() ? "\"nextPageToken\":\"" + to + "\"," : "")
                        + "\"items\":[" + String.join(",", items.subList(from, to)) + "]}";
            }
            byte[] body = json.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }
}
