// Stand-in for media3's TrackSelectionOverride: a group and the selected track indices in it.
package m1;

import java.util.List;

public final class s0_2 {
    public final r0_2 group;
    public final List<Integer> tracks;

    public s0_2(r0_2 group, List<Integer> tracks) {
        this.group = group;
        this.tracks = tracks;
    }
}
