/*
 * An index of equal-length segments. segmentAt delegates to a SwitchingCallback of kind 0 over
 * this index and narrows the long result to int.
 */
package seeking;

import app.callbacks2.SwitchingCallback;

/** Segments of equal length: timescale segments a second, count in all. */
public final class SegmentIndex {
    public final long timescale;
    public final int count;

    public SegmentIndex(long timescale, int count) {
        this.timescale = timescale;
        this.count = count;
    }

    public int segmentAt(long timeUs) {
        // A new callback is made on each call, so nothing is cached between lookups.
        MediaSource.Listener clamp = new SwitchingCallback(this, 0);
        return (int) clamp.clampTimestamp(timeUs);
    }
}
