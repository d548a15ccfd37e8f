// Stand-in for media3's TrackSelectionView: lists the given groups' tracks, checked per override or disabled flag;
// a tap on a row picks "None" or that one track and tells the listener.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.zambianewsapp.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.support.TrackNameFormatter;
import app.ui.support.TrackNameProvider;
import m1.r0_2;
import m1.s0_2;
import m1.u0_2;

public class TrackSelectionView extends LinearLayout {
    public final ArrayList<u0_2.a_2> f = new ArrayList<>();
    public final HashMap<r0_2, s0_2> g = new HashMap<>();
    public boolean i;
    public boolean l;
    public c_2 m;
    public boolean showDisableOption;
    public boolean allowAdaptiveSelections;
    private final TrackNameProvider names;

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        names = new TrackNameFormatter(getResources());
    }

    public static Map<r0_2, s0_2> a(List<u0_2.a_2> groups, Map<r0_2, s0_2> overrides, boolean allowMultiple) {
        HashMap<r0_2, s0_2> kept = new HashMap<>();
        for (u0_2.a_2 group : groups) {
            s0_2 override = overrides.get(group.b);
            if (override != null && (allowMultiple || kept.isEmpty())) {
                kept.put(group.b, override);
            }
        }
        return kept;
    }

    public void setShowDisableOption(boolean show) {
        showDisableOption = show;
    }

    public void setAllowMultipleOverrides(boolean allow) {
        i = allow;
    }

    public void setAllowAdaptiveSelections(boolean allow) {
        allowAdaptiveSelections = allow;
    }

    public void c() {
        removeAllViews();
        if (showDisableOption) {
            row(getResources().getString(R.string.exo_track_selection_none), l, null, 0);
        }
        for (u0_2.a_2 group : f) {
            s0_2 override = g.get(group.b);
            for (int t = 0; t < group.b.formats.length; t++) {
                row(names.getTrackName(group.b.formats[t]), !l && override != null && override.tracks.contains(t), group.b, t);
            }
        }
    }

    private void row(String text, boolean checked, r0_2 group, int track) {
        CheckedTextView row = new CheckedTextView(getContext());
        row.setText(text);
        row.setChecked(checked);
        row.setOnClickListener(v -> {
            l = group == null;
            g.clear();
            if (group != null) {
                g.put(group, new s0_2(group, List.of(track)));
            }
            c();
            m.onTrackSelectionChanged(l, new HashMap<>(g));
        });
        addView(row);
    }

    public interface c_2 {
        void onTrackSelectionChanged(boolean isDisabled, Map<r0_2, s0_2> overrides);
    }
}
