// Stand-in for media3's TrackSelectionParameters: overrides by group, disabled track types, text ignored.
package m1;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class t0_2 {
    public final Map<r0_2, s0_2> overrides;
    public final Set<Integer> disabledTypes;
    public final boolean textIgnored;

    public t0_2() {
        this(new LinkedHashMap<>(), new HashSet<>(), false);
    }

    t0_2(Map<r0_2, s0_2> overrides, Set<Integer> disabledTypes, boolean textIgnored) {
        this.overrides = Collections.unmodifiableMap(overrides);
        this.disabledTypes = Collections.unmodifiableSet(disabledTypes);
        this.textIgnored = textIgnored;
    }

    public a_2 b() {
        return new a_2(this);
    }

    public static final class a_2 {
        private final Map<r0_2, s0_2> overrides;
        private final Set<Integer> disabledTypes;
        private boolean textIgnored;

        a_2(t0_2 from) {
            overrides = new LinkedHashMap<>(from.overrides);
            disabledTypes = new HashSet<>(from.disabledTypes);
            textIgnored = from.textIgnored;
        }

        public a_2 a(s0_2 override) {
            overrides.put(override.group, override);
            return this;
        }

        public a_2 c(int type) {
            overrides.values().removeIf(o -> o.group.c == type);
            return this;
        }

        public a_2 k(int type, boolean disabled) {
            if (disabled) {
                disabledTypes.add(type);
            } else {
                disabledTypes.remove(type);
            }
            return this;
        }

        public a_2 f() {
            textIgnored = true;
            return this;
        }

        public t0_2 b() {
            return new t0_2(new LinkedHashMap<>(overrides), new HashSet<>(disabledTypes), textIgnored);
        }
    }
}
