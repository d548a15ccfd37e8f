/*
 * A SQLite store of upload events, one row each with its transport name, payload bytes, encoding
 * name and failed-attempt count. persist inserts a row with the count at 0, markFailed adds one,
 * and cleanUp hands the grouped counts of rows at MAX_RETRIES or above to a SwitchingCallback,
 * then deletes those rows. Dropped counts live only in memory, per reason and transport name.
 */
package store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import app.callbacks2.SwitchingCallback;
import encoding.Encoding;
import retries.RetryPolicy;

/** Events waiting for upload; those that failed too often are dropped and counted. */
public final class EventStore extends SQLiteOpenHelper {
    public static final Encoding encoding = new Encoding("json");
    public static final int MAX_RETRIES = 10;

    /**
     * Kept in memory, not in the database; record updates it under the instance lock.
     */
    public final Map<RetryPolicy.Reason, Map<String, Integer>> dropped = new EnumMap<>(RetryPolicy.Reason.class);

    public EventStore(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // num_attempts defaults to 0, so persist need not set it.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, payload BLOB, payload_encoding TEXT, num_attempts INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    public long persist(String transportName, byte[] payload) {
        ContentValues values = new ContentValues();
        values.put("transport_name", transportName);
        values.put("payload", payload);
        values.put("payload_encoding", encoding.name);
        // Returns the new row id, or -1 when the insert fails, as SQLiteDatabase.insert does.
        return getWritableDatabase().insert("events", null, values);
    }

    public void markFailed(long id) {
        // An id that matches no row changes nothing.
        getWritableDatabase().execSQL("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id = ?", new Object[]{id});
    }

    /** Drops the events past the retry limit, counting them per transport name. */
    public void cleanUp() {
        SQLiteDatabase db = getWritableDatabase();
        // With MAX_RETRIES at 10, a row that failed 10 times is counted and deleted, and one that
        // failed 9 times stays.
        String[] limit = {String.valueOf(MAX_RETRIES)};
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= ? GROUP BY transport_name", limit)) {
            // Counts before the delete so the dropped rows still exist to be counted;
            // try-with-resources closes the cursor.
            new SwitchingCallback(this, 8).apply(cursor);
        }
        // Uses the same condition and limit as the count query.
        db.delete("events", "num_attempts >= ?", limit);
    }

    public synchronized void record(int count, RetryPolicy.Reason reason, String name) {
        Map<String, Integer> counts = dropped.get(reason);
        if (counts == null) {
            dropped.put(reason, counts = new HashMap<>());
        }
        // merge adds to an existing count: drops of 3 then 2 for one name give 5. The first drop
        // for a name stores its count as it is.
        counts.merge(name, count, Integer::sum);
    }

    public interface Mapper {
        Object apply(Object value);
    }
}
