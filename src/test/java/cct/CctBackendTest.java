/*
 * Runs CctBackend against an in-process HTTP server on a loopback port and checks what it sends
 * and how it reports each outcome. The /log context unzips the request body and records it along
 * with the API key header, then answers with a gzipped JSON wait hint. /moved redirects to /log,
 * and /busy always answers 503. The handlers write hits, key and body, and the tests read them
 * after send returns; start and stop give each test a fresh server.
 */
package cct;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.zip.*;

@RunWith(RobolectricTestRunner.class)
public class CctBackendTest {
    private HttpServer server;
    private final List<String> hits = new ArrayList<>();
    private String key;
    private String body;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which url reads back later; the second 0 keeps
        // the default backlog.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/log", ex -> {
            hits.add("/log");
            key = ex.getRequestHeaders().getFirst("X-Goog-Api-Key");
            body = new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Encoding", "gzip");
            // A length of 0 makes the response chunked, since the gzipped size is not known before
            // writing.
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = new GZIPOutputStream(ex.getResponseBody())) {
                out.write("{\"nextRequestWaitMillis\":42}".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/moved", ex -> {
            hits.add("/moved");
            ex.getResponseHeaders().add("Location", url("/log").toString());
            // A length of -1 sends no body, so the exchange ends right after the Location header.
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        server.createContext("/busy", ex -> ex.sendResponseHeaders(503, -1));
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Built from the port the server actually got, so every URL targets this test's server.
     */
    private URL url(String path) throws MalformedURLException {
        return new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
    }

    @Test
    public void uploadsGzippedJsonAndReadsTheWait() throws Exception {
        CctBackend.Response response = new CctBackend(5000).send(new CctBackend.Request(url("/log"), Map.of("event", 1), "key-1"));
        assertEquals(200, response.code);
        assertEquals(42, response.nextRequestMillis);
        assertNull(response.redirect);
        assertEquals("{\"event\":1}", body);
        assertEquals("key-1", key);

        // A null key must leave the header out entirely, so getFirst reports null and replaces
        // key-1 from the first send.
        new CctBackend(5000).send(new CctBackend.Request(url("/log"), Map.of(), null));
        assertNull(key);
    }

    @Test
    public void followsARedirect() throws Exception {
        CctBackend.Response response = new CctBackend(5000).send(new CctBackend.Request(url("/moved"), List.of("a"), null));
        assertEquals(200, response.code);
        assertEquals(List.of("/moved", "/log"), hits);
        assertEquals("[\"a\"]", body);
    }

    @Test
    public void mapsFailuresToCodes() throws Exception {
        CctBackend backend = new CctBackend(5000);
        // The test object itself is passed as the payload and must fail before any request is
        // made, reported as 400.
        assertEquals(400, backend.send(new CctBackend.Request(url("/log"), this, null)).code);
        assertEquals(503, backend.send(new CctBackend.Request(url("/busy"), Map.of(), null)).code);
        int closedPort;
        // Opening and then closing a socket leaves a port with nothing listening, so the connect
        // fails and send must report 500 instead of throwing.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(500, backend.send(new CctBackend.Request(new URL("http://127.0.0.1:" + closedPort + "/log"), Map.of(), null)).code);
        // /busy records no hit, so an empty list shows the 400 case never reached /log.
        assertEquals(List.of(), hits);
    }
}
