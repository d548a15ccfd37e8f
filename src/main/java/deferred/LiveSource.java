/*
 * Fans each published value out to the listeners added so far. Values are not stored, so a
 * listener added later misses earlier ones.
 */
package deferred;

import java.util.ArrayList;
import java.util.List;

/** A source whose values come later, each one to every listener added so far. */
public final class LiveSource implements Source {
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void publish(Object value) {
        List<Listener> current;
        synchronized (this) {
            // Copied under the lock, so callbacks run unlocked and may add listeners without
            // disturbing this loop.
            current = new ArrayList<>(listeners);
        }
        for (Listener listener : current) {
            listener.onAvailable(value);
        }
    }
}
