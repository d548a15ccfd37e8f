/*
 * Applies the dialog's tab choices to the player when its positive button is pressed. Starting
 * from the parameters captured when the dialog was created, it sets each supported type's disabled
 * flag and replaces that type's overrides with those its tab holds now. The result is built and
 * set on the player held by the PlayerParametersCallback. A type with no tab ends up enabled and
 * with no overrides.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import java.util.Collections;
import java.util.Map;

public final class TrackSelectionApplyListener implements DialogInterface.OnClickListener {
    /**
     * Parameters as they were when the dialog was built; other settings changed on the player
     * since then are reset to these values when they are applied.
     */
    public final TrackSelectionParameters params;
    public final TrackSelectionDialog dialog;
    public final TrackSelectionDialog.Callback callback;

    public TrackSelectionApplyListener(TrackSelectionParameters params, TrackSelectionDialog dialog, PlayerParametersCallback callback) {
        this.params = params;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TrackSelectionParameters.Builder parametersBuilder = params.buildUpon();
        for (int i = 0; i < TrackSelectionDialog.SUPPORTED_TRACK_TYPES.size(); i++) {
            int trackType = TrackSelectionDialog.SUPPORTED_TRACK_TYPES.get(i);
            TrackSelectionDialog.TrackSelectionPageFragment pageFragment = this.dialog.tabFragments.get(trackType);
            // Each type's disabled flag comes from its tab's isDisabled, or is false when the
            // type has no tab.
            boolean disabled = pageFragment != null && pageFragment.isDisabled;
            parametersBuilder.setTrackTypeDisabled(trackType, disabled);
            // Clearing first means the captured overrides of this type are replaced by the tab's,
            // not merged with them.
            parametersBuilder.clearOverridesOfType(trackType);
            TrackSelectionDialog.TrackSelectionPageFragment overridesFragment = this.dialog.tabFragments.get(trackType);
            Map<TrackGroup, TrackSelectionOverride> overrides = (overridesFragment == null) ? Collections.emptyMap() : overridesFragment.overrides;
            for (TrackSelectionOverride override : overrides.values()) {
                parametersBuilder.addOverride(override);
            }

        }
        TrackSelectionParameters newParams = parametersBuilder.build();
        ((PlayerParametersCallback) callback).player.setTrackSelectionParameters(newParams);
    }
}
