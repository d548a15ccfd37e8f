/*
 * setSource swaps the source under the hub's lock and re-adds each pending listener to the new one
 * outside it. getSource returns a new SwitchingCallback over this hub on each call.
 */
package hub;

import java.util.ArrayList;
import java.util.List;

import app.callbacks2.SwitchingCallback;
import deferred.LiveSource;
import deferred.Listener;
import deferred.Source;

/**
 * Hands out one Source that stays valid while the source behind it changes. Listeners added while
 * that source is live are kept and moved to the next one.
 */
public final class ListenerHub {
    public Source source;
    public final List<Listener> pendingListeners = new ArrayList<>();

    public ListenerHub(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return new SwitchingCallback(this, 0);
    }

    public void setSource(Source next) {
        List<Listener> moving;
        synchronized (this) {
            source = next;
            moving = new ArrayList<>(pendingListeners);
            // With a LiveSource the pending listeners are kept, so the next switch moves them on
            // again; any other source takes them over for good.
            if (!(next instanceof LiveSource)) {
                pendingListeners.clear();
            }
        }
        for (Listener listener : moving) {
            next.addListener(listener);
        }
    }
}
