/*
 * Each call sends one HTTP request on a fresh thread named "ApiClient", reads the whole body as
 * UTF-8 and posts onResponse or onFailure to the main looper. fetchList and post share request;
 * only post sends a URL-encoded form body. Status codes below 400 count as success, and any thrown
 * exception becomes onFailure.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP client of the app backend (GET lists) and the store backend (form POSTs). Requests run on
 * a background thread; the answer reaches the callback on the main thread. domain must end with
 * "/", it is joined directly to the path.
 */
public final class ApiClient {
    public static ApiClient instance;

    /** kind is the number the library's callers pass; the client does not use it. */
    public ApiClient(int kind) {
    }

    /**
     * An instance method, unlike post, but both end in the same static request; here the form is
     * null, so the GET sends no body.
     */
    public final void fetchList(Context context, String domain, String path, ApiCallback callback) {
        request("GET", domain, path, null, callback);
    }

    public static void post(Context context, String domain, String path, Map<String, String> form, ApiCallback callback) {
        request("POST", domain, path, form, callback);
    }

    private static void request(String method, String domain, String path, Map<String, String> form, ApiCallback callback) {
        // A new Handler per call, bound to the main looper, so callbacks run on the UI thread
        // whichever thread called in.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(domain + path).openConnection();
                connection.setRequestMethod(method);
                // A 15-second limit on connecting and on each read; a timeout throws and ends in
                // the catch as onFailure.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestProperty("Accept", "application/json");
                if (form != null) {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> entry : form.entrySet()) {
                        // Pairs are joined with '&' in the map's iteration order; e.g. {a=1, b=x
                        // y} gives a=1&b=x+y.
                        if (body.length() > 0) {
                            body.append('&');
                        }
                        body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                    }
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                // Codes of 400 and up are read from the error stream; if that is null, the
                // response is empty.
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                String response = in == null ? "" : read(in);
                connection.disconnect();
                if (code < 400) {
                    // The path alone, not the full URL, is passed back as apiName.
                    mainHandler.post(() -> callback.onResponse(response, path));
                } else {
                    // e.g. a 404 gives "HTTP 404 " followed by the error body.
                    mainHandler.post(() -> callback.onFailure("HTTP " + code + " " + response));
                }
            } catch (Exception e) {
                mainHandler.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
            }
        }, "ApiClient").start();
    }

    /**
     * Closes the stream it is given; all bytes are collected first and decoded once, so a
     * multi-byte character split across 4096-byte reads stays intact.
     */
    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
