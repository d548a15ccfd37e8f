/*
 * The first test checks that PlayerCore delivers each call to its subscriber, followed by a flags
 * notice. The second checks that a Dispatcher.Owner posts load results to the Handler instead of
 * calling through at once.
 */
package app.callbacks2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import app.callbacks.Callback;
import events.*;
import loading.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerCoreTest {
    @Test
    public void deliversEventsInOrderThenTheirFlags() {
        List<String> log = new ArrayList<>();
        PlayerCore core = new PlayerCore();
        core.subscribe(new Channel.Subscriber() {
            public void onAction(Action action) { log.add("action " + action.name); }
            public void onRequest(Request request) { log.add("request " + request.url); }
            public void onEvent(Event event) { log.add("event " + event.type); }
            public void notifyChanged(int reason) { log.add("changed " + reason); }
            public void post(Channel.Notification n) { log.add("flags " + n.result.flags); }
        });
        core.perform(new Action("play"));
        core.load(new Request("u"), 4);
        core.report(new Event(7));
        // Each call is followed by its own flags post: 1 after the action, 6 after the request and
        // changed 4, and 8 after the event. Flags are therefore reported per call and never
        // carried over.
        assertEquals(List.of("action play", "flags 1", "request u", "changed 4", "flags 6", "event 7", "flags 8"), log);
    }

    @Test
    public void dispatchesLoadResultsLaterOnTheHandler() {
        Object[] got = new Object[4];
        Dispatcher dispatcher = new Dispatcher(new Handler(Looper.getMainLooper()), (index, option, request, callback) -> {
            got[0] = index;
            got[1] = option;
            got[2] = request;
            got[3] = callback;
        });
        Loader.Option option = new Loader.Option();
        Request request = new Request("u");
        Callback callback = new Callback() { };
        new Dispatcher.Owner(dispatcher, 3).onLoaded(option, request, callback);
        // Nothing arrives before the looper runs, so onLoaded only posts the result.
        assertNull(got[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // After idle, the owner's index 3 arrives along with the same option, request and callback
        // instances.
        assertArrayEquals(new Object[]{3, option, request, callback}, got);
    }
}
