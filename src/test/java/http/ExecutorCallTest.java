package http;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ExecutorCallTest {
    @Test
    public void aCanceledCallReportsFailure() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/saved", ex -> ex.sendResponseHeaders(200, -1));
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/saved";
        List<Runnable> delivered = new ArrayList<>();
        List<String> log = new ArrayList<>();
        Callback callback = new Callback() {
            public void onResponse(CallAdapters.Call call, Response response) { log.add("response " + response.code); }
            public void onFailure(CallAdapters.Call call, Throwable t) { log.add("failure " + t.getMessage()); }
        };
        try {
            CallAdapters.ExecutorCall canceled = new CallAdapters.ExecutorCall(new HttpCall(url, "{}", Runnable::run), delivered::add);
            canceled.enqueue(callback);
            canceled.cancel();
            new CallAdapters.ExecutorCall(new HttpCall(url, "{}", Runnable::run), delivered::add).enqueue(callback);
        } finally {
            server.stop(0);
        }
        assertEquals(List.of(), log);
        delivered.forEach(Runnable::run);
        assertEquals(List.of("failure Canceled", "response 200"), log);
    }
}
