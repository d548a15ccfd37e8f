package app.callbacks;

import android.content.DialogInterface;

import java.util.Collections;
import java.util.Map;

import m1.l0_2;
import m1.r0_2;
import m1.s0_2;
import m1.t0_2;

public final class TrackSelectionApplyListener implements DialogInterface.OnClickListener {
    public final t0_2 params;
    public final TrackSelectionDialog dialog;
    public final TrackSelectionDialog.Callback callback;

    public TrackSelectionApplyListener(t0_2 params, TrackSelectionDialog dialog, t1.y_2 callback) {
        this.params = params;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The builder starts from the current parameters, and only the supported track types are
        // rebuilt.
        t0_2.a_2 parametersBuilder = params.b();
        for (int i = 0; i < TrackSelectionDialog.SUPPORTED_TRACK_TYPES.size(); i++) {
            int trackType = TrackSelectionDialog.SUPPORTED_TRACK_TYPES.get(i);
            TrackSelectionDialog.TrackSelectionPageFragment pageFragment = this.dialog.tabFragments.get(trackType);
            // Each type's disabled flag comes from its tab's showOverrides, or is false when the
            // type has no tab.
            boolean disabled = pageFragment != null && pageFragment.showOverrides ? true : false;
            parametersBuilder.k(trackType, disabled);
            parametersBuilder.c(trackType);
            TrackSelectionDialog.TrackSelectionPageFragment overridesFragment = this.dialog.tabFragments.get(trackType);
            // A type with no tab contributes no overrides.
            Map<r0_2, s0_2> overrides = (overridesFragment == null) ? Collections.emptyMap() : overridesFragment.overrides;
            for (s0_2 override : overrides.values()) {
                parametersBuilder.a(override);
            }

        }
        t0_2 newParams = parametersBuilder.b();
        ((l0_2) ((t1.y_2) callback).b).T(newParams);
    }
}
