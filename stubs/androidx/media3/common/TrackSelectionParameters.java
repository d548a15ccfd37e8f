// Stand-in for media3's TrackSelectionParameters: overrides by group, disabled track types, text ignored.
package androidx.media3.common;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TrackSelectionParameters {
    public final Map<TrackGroup, TrackSelectionOverride> overrides;
    public final Set<Integer> disabledTypes;
    public final boolean textIgnored;

    /**
     * media3 offers no public constructor and gets defaults through DEFAULT_WITHOUT_CONTEXT or
     * getDefaults.
     */
    public TrackSelectionParameters() {
        this(new LinkedHashMap<>(), new HashSet<>(), false);
    }

    TrackSelectionParameters(Map<TrackGroup, TrackSelectionOverride> overrides, Set<Integer> disabledTypes, boolean textIgnored) {
        this.overrides = Collections.unmodifiableMap(overrides);
        this.disabledTypes = Collections.unmodifiableSet(disabledTypes);
        this.textIgnored = textIgnored;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static final class Builder {
        private final Map<TrackGroup, TrackSelectionOverride> overrides;
        private final Set<Integer> disabledTypes;
        private boolean textIgnored;

        Builder(TrackSelectionParameters from) {
            overrides = new LinkedHashMap<>(from.overrides);
            disabledTypes = new HashSet<>(from.disabledTypes);
            textIgnored = from.textIgnored;
        }

        public Builder addOverride(TrackSelectionOverride override) {
            // This stub's TrackGroup has no equals, so overrides are keyed by identity; media3's
            // TrackGroup compares id and formats.
            overrides.put(override.group, override);
            return this;
        }

        public Builder clearOverridesOfType(int type) {
            overrides.values().removeIf(o -> o.group.type == type);
            return this;
        }

        public Builder setTrackTypeDisabled(int type, boolean disabled) {
            if (disabled) {
                disabledTypes.add(type);
            } else {
                disabledTypes.remove(type);
            }
            return this;
        }

        public Builder ignoreText() {
            textIgnored = true;
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(new LinkedHashMap<>(overrides), new HashSet<>(disabledTypes), textIgnored);
        }
    }
}
