// Stand-in for the promo ad server that the app names, which can't be reached here: a small local
// HTTP endpoint. It answers the ad request with the JSON array that ActivityMain.fetchAd reads
// (the one ad it is given) and serves the picture that the ad's imageAddress names. start() points
// the JVM's plain http at it (http.proxyHost / http.proxyPort), so no URL in the app changes.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdServer {
    private final HttpServer server;
    private final byte[] answer;
    private final String picturePath;
    private final byte[] picture;
    /** How many ad requests it has answered. */
    public final AtomicInteger adRequests = new AtomicInteger();

    private AdServer(JSONObject ad, byte[] picture) throws Exception {
        this.answer = new JSONArray().put(ad).toString().getBytes(StandardCharsets.UTF_8);
        this.picturePath = URI.create(ad.getString("imageAddress")).getPath();
        this.picture = picture;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AdServer start(JSONObject ad, byte[] picture) throws Exception {
        AdServer adServer = new AdServer(ad, picture);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(adServer.server.getAddress().getPort()));
        return adServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        exchange.getRequestBody().readAllBytes();
        if (path.endsWith("/adService.php")) {
            adRequests.incrementAndGet();
            send(exchange, 200, "application/json", answer);
        } else if (path.equals(picturePath)) {
            send(exchange, 200, "image/png", picture);
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
