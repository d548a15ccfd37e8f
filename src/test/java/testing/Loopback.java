/*
 * Test HTTP server on a loopback port that the system picks, built on the JDK's
 * com.sun.net.httpserver. Each request's uri goes into requests and each POST body into posts, and
 * then the answer function picks the response body. The lists are copy-on-write because the server
 * thread appends to them while test code reads them. await pumps Robolectric's main looper so that
 * work posted back from background threads gets delivered while a test waits.
 */
package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.*;

/** The tests' server on 127.0.0.1: answers each request uri with what {@code answer} gives (null: 404) and records them. */
public final class Loopback implements AutoCloseable {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The bodies of the POST requests. */
    public final List<String> posts = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public Loopback(Function<String, String> answer) throws IOException {
        // Port 0 lets the system choose a free port, which url reads back; backlog 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String uri = ex.getRequestURI().toString();
            // The uri is recorded before answer runs, so count(uri) inside answer already includes
            // the current request.
            requests.add(uri);
            if (ex.getRequestMethod().equals("POST")) {
                posts.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            String body = answer.apply(uri);
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpExchange that no body follows, so an empty answer gives 200
            // with no body and null gives 404 with none.
            ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public long count(String uri) {
        return requests.stream().filter(uri::equals).count();
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for exchanges still running.
        server.stop(0);
    }

    /** Runs the main looper, and lets other threads work, until {@code done} holds (about 3 s at most). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // Each round moves the looper 20 ms of fake time and then sleeps 10 ms of real time so
            // other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so callers need not declare
                // InterruptedException.
                throw new AssertionError(e);
            }
        }
        // Checks done once more, so the test fails if the rounds ran out first.
        assertTrue(done.getAsBoolean());
    }
}
