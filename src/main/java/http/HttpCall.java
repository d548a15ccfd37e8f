/*
 * Sends one POST per enqueue. On the executor it opens a connection, writes the UTF-8 JSON body,
 * reads the status and body, and calls back on that same executor thread.
 */
package http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

/** POSTs a JSON body to a URL on the given executor. */
public final class HttpCall implements CallAdapters.Call {
    private final String url;
    private final String json;
    private final Executor executor;
    /**
     * Volatile, so a cancel from another thread is seen by isCanceled.
     */
    private volatile boolean canceled;

    public HttpCall(String url, String json, Executor executor) {
        this.url = url;
        this.json = json;
        this.executor = executor;
    }

    @Override
    public void enqueue(Callback callback) {
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                    int code = connection.getResponseCode();
                    // Statuses of 400 and up carry their body on the error stream, so a 404 still
                    // reaches onResponse with its error text.
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    // Either stream may be null, in which case the body is empty and no failure is
                    // reported.
                    String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    callback.onResponse(this, new Response(code, body));
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                callback.onFailure(this, e);
            }
        });
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void cancel() {
        canceled = true;
    }
}
