/*
 * Covers three helpers: SegmentIndex turning times into segment numbers, wholeText over a node
 * tree, and ListenerHub keeping pending listeners only while its source is a LiveSource.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import deferred.*;
import hub.ListenerHub;
import nodes.*;
import seeking.SegmentIndex;

@RunWith(RobolectricTestRunner.class)
public class SwitchingCallbackTest {
    @Test
    public void clampsTimesToSegments() {
        SegmentIndex index = new SegmentIndex(2, 10);
        // Times outside the range clamp to the first and last segments, 0 and 9, while 1_600_000
        // falls in segment 3.
        assertEquals(0, index.segmentAt(-1_000_000));
        assertEquals(3, index.segmentAt(1_600_000));
        assertEquals(9, index.segmentAt(60_000_000));
    }

    @Test
    public void givesTheTextOfANodeTree() {
        Node p = new ElementNode("p").add(new TextNode("Hello")).add(new ElementNode("br"))
                .add(new ElementNode("b").add(new TextNode("world"))).add(new CommentNode("!"));
        // The br element yields the newline, and the comment node's text is appended after world.
        assertEquals("Hello\nworld!", p.wholeText());
    }

    @Test
    public void keepsPendingListenersOnlyForALiveSource() {
        List<Object> got = new ArrayList<>();
        Listener first = got::add;
        LiveSource live = new LiveSource();
        ListenerHub hub = new ListenerHub(live);
        Source source = hub.getSource();
        source.addListener(first);
        assertEquals(List.of(first), hub.pendingListeners);
        // This value is published while first is still pending, so first receives early.
        live.publish("early");

        hub.setSource(listener -> listener.onAvailable("ready"));
        source.addListener(got::add);
        assertEquals(List.of(), hub.pendingListeners);
        // After setSource, the pending list is emptied, and both first and the newly added
        // listener receive ready.
        assertEquals(List.of("early", "ready", "ready"), got);
    }
}
