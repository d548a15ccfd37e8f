package app.callbacks;

import android.content.Context;

import com.zambianewsapp.app.MyApplication;
import com.zambianewsapp.app.db.AppDatabase;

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
        // Fields are copied into locals and the entry is built inside a try block. Any failure
        // here ends the run without an insert.
        final String key = this.key;
        final int index = this.index;
        final long timestamp = this.timestamp;
        Context context = this.owner;
        AppContainer cAppGraph;
        WatchHistory entry;
        try {
            cAppGraph = ((MyApplication) context.getApplicationContext()).getAppContainer();
            entry = new WatchHistory();
            // A null key throws at this point, so no entry is saved for it.
            entry.key = Objects.requireNonNull(key);
            entry.index = index;
            entry.timestamp = timestamp;
            // savedAt records when this run happened, separate from the timestamp passed in.
            entry.savedAt = System.currentTimeMillis();
        } catch (Exception e) {
            return;
        }
        // When saveToDatabase is false, the entry is built and discarded. Failures during the
        // insert are swallowed.
        if (this.saveToDatabase) {
            try {
                ((AppDatabase) cAppGraph.database).historyDao().insert(entry);
            } catch (Exception ignored) {
            }
        }
    }
}
