/*
 * An SQLite database, app.db at version 1, with one watch_history table, plus a DAO that inserts
 * watch history rows into it.
 */
package com.zambianewsapp.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import history.WatchHistory;

public class AppDatabase extends SQLiteOpenHelper {
    public AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE watch_history (id INTEGER PRIMARY KEY AUTOINCREMENT, stream_key TEXT NOT NULL,"
                + " server_index INTEGER NOT NULL, timestamp INTEGER NOT NULL, saved_at INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public HistoryDao historyDao() {
        return new HistoryDao();
    }

    /**
     * An inner class, so it writes through this helper's writable database.
     */
    public final class HistoryDao {
        public void insert(WatchHistory h) {
            // Values are bound in column order (key, index, timestamp, savedAt), and the id comes
            // from AUTOINCREMENT.
            getWritableDatabase().execSQL("INSERT INTO watch_history (stream_key, server_index, timestamp, saved_at) VALUES (?, ?, ?, ?)",
                    new Object[]{h.key, h.index, h.timestamp, h.savedAt});
        }
    }
}
