/*
 * Checks EventStore's per-name count of events dropped after EventStore.MAX_RETRIES failures. Four
 * one-byte events are persisted under the names a, a, b and c. cleanUp must record each dropped
 * event in store.dropped under RetryPolicy.Reason.MAX_RETRIES_REACHED.
 */
package store;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.Map;

import retries.RetryPolicy;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    @Test
    public void countsDroppedEventsPerNamePastTheLimitOnly() {
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), null);
        long[] ids = {store.persist("a", new byte[1]), store.persist("a", new byte[1]), store.persist("b", new byte[1]), store.persist("c", new byte[1])};
        for (int i = 0; i < EventStore.MAX_RETRIES; i++) {
            for (int j = 0; j < 3; j++) {
                store.markFailed(ids[j]);
            }
            // The c event gets one failure fewer, so the first cleanUp must drop both a events and
            // b only; one more failure then drops c, and the counts add up across calls.
            if (i > 0) {
                store.markFailed(ids[3]);
            }
        }
        store.cleanUp();
        assertEquals(Map.of("a", 2, "b", 1), store.dropped.get(RetryPolicy.Reason.MAX_RETRIES_REACHED));

        store.markFailed(ids[3]);
        store.cleanUp();
        assertEquals(Map.of("a", 2, "b", 1, "c", 1), store.dropped.get(RetryPolicy.Reason.MAX_RETRIES_REACHED));
    }
}
