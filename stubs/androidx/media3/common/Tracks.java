// Stand-in for media3's Tracks: the current track groups.
package androidx.media3.common;

import com.google.common.collect.ImmutableList;

public final class Tracks {
    public final ImmutableList<Group> groups;

    public Tracks(ImmutableList<Group> groups) {
        this.groups = groups;
    }

    public static final class Group {
        public final TrackGroup mediaTrackGroup;

        public Group(TrackGroup group) {
            this.mediaTrackGroup = group;
        }
    }
}
