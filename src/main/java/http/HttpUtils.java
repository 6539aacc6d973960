/*
 * Runs GET or POST requests whose answer is one JSON object. get and post differ only in whether
 * request receives a body. request does the network work on a shared thread pool, then passes the
 * parsed object to deliver or any exception to fail. Both post the callback to the main looper, so
 * callbacks may touch views.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one HTTP helper. The request runs on a worker thread and its body is parsed to a
 * JSONObject; the callback is called on the main thread. A status other than 200, an unreadable
 * or unparsable body, or a JSONException thrown by onSuccess ends in onFailure.
 */
public final class HttpUtils {
    public static final HttpUtils INSTANCE = new HttpUtils();
    /**
     * A cached pool starts threads as needed and reuses idle ones, so simultaneous requests don't
     * wait for each other.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private HttpUtils() {
    }

    public final void get(String url, HttpCallback callback) {
        request(url, null, callback);
    }

    public final void post(String url, byte[] body, HttpCallback callback) {
        request(url, body, callback);
    }

    private void request(String url, byte[] body, HttpCallback callback) {
        WORKER.execute(() -> {
            // Stays -1 when the failure comes before a status arrives, such as a bad URL, a
            // timeout or a refused connection; a body that isn't JSON reports 200.
            int code = -1;
            try {
                // Non-ASCII characters (a Chinese keyword) are sent percent-encoded as UTF-8; escapes
                // already in the URL stay as they are.
                URL target = new URL(new URI(url).toASCIIString());
                HttpURLConnection connection = (HttpURLConnection) target.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // A null body means GET, the connection's default method; any body, even an empty
                // array, makes a POST sending the raw bytes.
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                code = connection.getResponseCode();
                // Any other status, 204 included, is thrown so the catch below reports it with
                // that code.
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                JSONObject json;
                try (InputStream in = connection.getInputStream()) {
                    json = new JSONObject(readText(in));
                }
                deliver(code, json, callback);
            } catch (Exception e) {
                fail(code, e, callback);
            }
        });
    }

    /**
     * The whole stream is collected in 8 KB chunks before decoding, so a multibyte UTF-8 character
     * split across two reads is still decoded whole.
     */
    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void deliver(int code, JSONObject json, HttpCallback callback) {
        // A JSONException thrown while the callback reads the object comes back to the same
        // callback as onFailure with code 200.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                callback.onSuccess(json);
            } catch (JSONException e) {
                callback.onFailure(code, e);
            }
        });
    }

    /**
     * The error goes to the main thread unchanged, so callers can tell an IOException from a parse
     * failure.
     */
    private static void fail(int code, Throwable error, HttpCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(code, error));
    }
}
