// Stand-in for media3's TrackSelectionOverride: a group and the selected track indices in it.
package androidx.media3.common;

import java.util.List;

public final class TrackSelectionOverride {
    public final TrackGroup group;
    public final List<Integer> tracks;

    public TrackSelectionOverride(TrackGroup group, List<Integer> tracks) {
        this.group = group;
        this.tracks = tracks;
    }
}
