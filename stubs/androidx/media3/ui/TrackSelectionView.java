// Stand-in for media3's TrackSelectionView: lists the given groups' tracks, checked per override or disabled flag;
// a tap on a row picks "None" or that one track and tells the listener.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;

import com.zambianewsapp.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.support.TrackNameFormatter;
import app.ui.support.TrackNameProvider;

public class TrackSelectionView extends LinearLayout {
    public final ArrayList<Tracks.Group> trackGroups = new ArrayList<>();
    public final HashMap<TrackGroup, TrackSelectionOverride> overrides = new HashMap<>();
    public boolean allowMultipleOverrides;
    public boolean isDisabled;
    public TrackSelectionListener listener;
    public boolean showDisableOption;
    public boolean allowAdaptiveSelections;
    private final TrackNameProvider names;

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        names = new TrackNameFormatter(getResources());
    }

    public static Map<TrackGroup, TrackSelectionOverride> filterOverrides(List<Tracks.Group> groups, Map<TrackGroup, TrackSelectionOverride> overrides, boolean allowMultiple) {
        HashMap<TrackGroup, TrackSelectionOverride> kept = new HashMap<>();
        for (Tracks.Group group : groups) {
            TrackSelectionOverride override = overrides.get(group.mediaTrackGroup);
            if (override != null && (allowMultiple || kept.isEmpty())) {
                kept.put(group.mediaTrackGroup, override);
            }
        }
        return kept;
    }

    public void setShowDisableOption(boolean show) {
        showDisableOption = show;
    }

    public void setAllowMultipleOverrides(boolean allow) {
        allowMultipleOverrides = allow;
    }

    public void setAllowAdaptiveSelections(boolean allow) {
        allowAdaptiveSelections = allow;
    }

    public void updateViews() {
        removeAllViews();
        if (showDisableOption) {
            row(getResources().getString(R.string.exo_track_selection_none), isDisabled, null, 0);
        }
        for (Tracks.Group group : trackGroups) {
            TrackSelectionOverride override = overrides.get(group.mediaTrackGroup);
            for (int t = 0; t < group.mediaTrackGroup.formats.length; t++) {
                row(names.getTrackName(group.mediaTrackGroup.formats[t]), !isDisabled && override != null && override.tracks.contains(t), group.mediaTrackGroup, t);
            }
        }
    }

    private void row(String text, boolean checked, TrackGroup group, int track) {
        CheckedTextView row = new CheckedTextView(getContext());
        row.setText(text);
        row.setChecked(checked);
        // A tap always leaves at most one override holding one track, because
        // allowMultipleOverrides and allowAdaptiveSelections are stored but never read here; in
        // media3 those flags let a tap add several tracks within a group or keep overrides for
        // several groups.
        row.setOnClickListener(v -> {
            isDisabled = group == null;
            overrides.clear();
            if (group != null) {
                overrides.put(group, new TrackSelectionOverride(group, List.of(track)));
            }
            updateViews();
            listener.onTrackSelectionChanged(isDisabled, new HashMap<>(overrides));
        });
        addView(row);
    }

    public interface TrackSelectionListener {
        void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides);
    }
}
