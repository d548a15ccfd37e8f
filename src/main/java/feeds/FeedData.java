/*
 * Bundles the caller's list of feed paths, stored as given, with a LinkedHashMap that keeps its
 * live data in insertion order and a synced live data for the finished map.
 */
package feeds;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The feed paths to sync and, once synced, the live data each one loads into. */
public final class FeedData {
    public final List<String> paths;
    public final Map<String, MutableLiveData> loaded = new LinkedHashMap<>();
    /** Set, on the main thread, to {@link #loaded} once every path's load has started. */
    public final MutableLiveData synced = new MutableLiveData();

    public FeedData(List<String> paths) {
        this.paths = paths;
    }
}
