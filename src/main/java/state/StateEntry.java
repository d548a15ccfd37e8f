/*
 * Pairs an online flag, wrapped in Connectivity, with the SharedPreferences it was built with. The
 * flag is fixed at construction, so a change in connectivity needs a new StateEntry.
 */
package state;

import android.content.SharedPreferences;

/** The app's connectivity state as its screens observe it. */
public final class StateEntry {
    public final Connectivity connectivity;
    public final SharedPreferences prefs;

    public StateEntry(boolean online, SharedPreferences prefs) {
        this.connectivity = new Connectivity(online);
        this.prefs = prefs;
    }

    public static final class Connectivity {
        private final boolean online;

        Connectivity(boolean online) {
            this.online = online;
        }

        public boolean isOnline() {
            return online;
        }
    }
}
