/*
 * Checks that CallAdapters.ExecutorCall hands each callback result to the executor it is given,
 * and that a call canceled right after enqueue reports a failure with the message "Canceled". Both
 * calls target the same loopback server and get Runnable::run as the HttpCall executor. Their
 * deliveries pile up in a list that the test runs by hand.
 */
package http;

import static org.junit.Assert.assertEquals;

import testing.Loopback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ExecutorCallTest {
    @Test
    public void aCanceledCallReportsFailure() throws Exception {
        Loopback server = new Loopback(uri -> "");
        String url = server.url("/saved");
        List<Runnable> delivered = new ArrayList<>();
        List<String> log = new ArrayList<>();
        Callback callback = new Callback() {
            public void onResponse(CallAdapters.Call call, Response response) { log.add("response " + response.code); }
            public void onFailure(CallAdapters.Call call, Throwable t) { log.add("failure " + t.getMessage()); }
        };
        try {
            // delivered::add only queues each delivery, so the log stays empty until the queued
            // runnables are run below.
            CallAdapters.ExecutorCall canceled = new CallAdapters.ExecutorCall(new HttpCall(url, "{}", Runnable::run), delivered::add);
            canceled.enqueue(callback);
            canceled.cancel();
            new CallAdapters.ExecutorCall(new HttpCall(url, "{}", Runnable::run), delivered::add).enqueue(callback);
        } finally {
            server.close();
        }
        assertEquals(List.of(), log);
        delivered.forEach(Runnable::run);
        // The canceled call's failure must have been queued before the second call's 200 response.
        assertEquals(List.of("failure Canceled", "response 200"), log);
    }
}
