// Replacement for the HTTP helper that no registry serves: real requests with java.net, off the
// calling thread, with an in-memory cache of fresh answers and timeouts in seconds.
package w4;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebConnection {
    /** Status given to onFailure when no HTTP answer came at all. */
    public static final int NO_CONNECTION = -1;

    private static final Map<String, CachedAnswer> CACHE = new ConcurrentHashMap<>();

    public interface Listener {
        void onResponse(String result);

        void onFailure(int connectionStatus);
    }

    private static final class CachedAnswer {
        final long time;
        final String body;

        CachedAnswer(long time, String body) {
            this.time = time;
            this.body = body;
        }
    }

    private String url;
    private String params;
    private Listener listener;
    private boolean cache;
    private int cacheSeconds;
    private int connectTimeout;
    private int readTimeout;

    public WebConnection url(String url) {
        this.url = url;
        return this;
    }

    /** Sent as the body of a POST; without params the request is a GET. */
    public WebConnection params(String params) {
        this.params = params;
        return this;
    }

    public WebConnection listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public WebConnection cache(boolean cache) {
        this.cache = cache;
        return this;
    }

    public WebConnection cacheSeconds(int cacheSeconds) {
        this.cacheSeconds = cacheSeconds;
        return this;
    }

    public WebConnection connectTimeout(int seconds) {
        this.connectTimeout = seconds;
        return this;
    }

    public WebConnection readTimeout(int seconds) {
        this.readTimeout = seconds;
        return this;
    }

    /** Runs the request on a thread of its own and gives the answer to the listener there. */
    public void execute() {
        new Thread(this::run, "WebConnection").start();
    }

    private void run() {
        String key = url + "\n" + params;
        CachedAnswer cached = cache ? CACHE.get(key) : null;
        if (cached != null && System.currentTimeMillis() - cached.time < cacheSeconds * 1000L) {
            listener.onResponse(cached.body);
            return;
        }
        int status = NO_CONNECTION;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout * 1000);
            connection.setReadTimeout(readTimeout * 1000);
            if (params != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
            }
            status = connection.getResponseCode();
            if (status / 100 != 2) {
                connection.disconnect();
                listener.onFailure(status);
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                body = bytes.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            listener.onFailure(status);
            return;
        }
        if (cache) {
            CACHE.put(key, new CachedAnswer(System.currentTimeMillis(), body));
        }
        listener.onResponse(body);
    }
}
