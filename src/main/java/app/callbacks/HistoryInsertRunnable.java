/*
 * Builds one watch-history record from the values captured at construction and, only when
 * saveToDatabase is set, inserts it through the history DAO reached via the application's
 * AppContainer. Any exception while building or inserting is swallowed, so a failed run leaves no
 * record and reports nothing.
 */
package app.callbacks;

import com.zambianewsapp.app.MyApplication;

import java.util.Objects;

import di.AppContainer;
import history.WatchHistory;

public final class HistoryInsertRunnable implements Runnable {
    public final StreamPlayerActivity owner;
    public final String key;
    public final int index;
    public final long timestamp;
    public final boolean saveToDatabase;

    public HistoryInsertRunnable(StreamPlayerActivity owner, String key, final int index, final long timestamp, final boolean saveToDatabase) {
        this.owner = owner;
        this.key = key;
        this.index = index;
        this.timestamp = timestamp;
        this.saveToDatabase = saveToDatabase;
    }

    @Override
    public void run() {
        // The entry is built inside a try block. Any failure here ends the run without an insert.
        AppContainer appContainer;
        WatchHistory entry;
        try {
            appContainer = ((MyApplication) this.owner.getApplicationContext()).getAppContainer();
            entry = new WatchHistory();
            entry.key = Objects.requireNonNull(this.key);
            entry.index = this.index;
            entry.timestamp = this.timestamp;
            // savedAt is the time the task runs, while timestamp is whatever the caller passed in,
            // so the two differ when the task runs later.
            entry.savedAt = System.currentTimeMillis();
        } catch (Exception e) {
            return;
        }
        // With saveToDatabase false, the entry is built and then dropped.
        if (this.saveToDatabase) {
            try {
                appContainer.database.historyDao().insert(entry);
            } catch (Exception ignored) {
            }
        }
    }
}
