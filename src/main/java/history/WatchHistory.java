/*
 * Mutable record of a key, an int index and two long time fields.
 */
package history;

public class WatchHistory {
    public String key;
    public int index;
    public long timestamp;
    public long savedAt;
}
