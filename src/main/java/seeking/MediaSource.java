/*
 * Nests Listener, whose clampTimestamp maps a timestamp to a long result.
 */
package seeking;

public interface MediaSource {
    interface Listener {
        long clampTimestamp(long timeUs);
    }
}
