// Stand-in for media3's Tracks: the current track groups.
package m1;

import com.google.common.collect.ImmutableList;

public final class u0_2 {
    public final ImmutableList<a_2> a;

    public u0_2(ImmutableList<a_2> groups) {
        this.a = groups;
    }

    public static final class a_2 {
        public final r0_2 b;

        public a_2(r0_2 group) {
            this.b = group;
        }
    }
}
