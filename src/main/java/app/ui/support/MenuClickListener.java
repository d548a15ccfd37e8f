/*
 * Runs one click action chosen by the int kind, casting target to the type that action needs. The
 * actions reset audio track selection in the player settings, toggle a password field's mask, go
 * back, share to the message target, expand or collapse a description, apply player settings, or
 * reload a screen.
 */
package app.ui.support;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.ui.PlayerControlView;

import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.activities.NoneActivity;
import com.zambianewsapp.app.ui.view.ExpandableTextView;

import feed.PlayerSettingsFragment;

import home.ExpandableDescriptionFragment;

import input.PasswordField;

import screens.ScreenFragment;

import share.ShareDialogFragment;
import sharing.ShareTarget;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MenuClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerControlView.AudioTrackSelectionAdapter host0 = (PlayerControlView.AudioTrackSelectionAdapter) target;
                PlayerControlView outer0 = host0.outer;
                // Unless a player exists and may set track selection parameters, nothing changes
                // and the dialog stays open.
                Player player = outer0.player;
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters parameters = outer0.player.getTrackSelectionParameters();
                    // Clears audio-type overrides (type 1) and turns audio back on, so the player
                    // selects audio tracks itself again.
                    player.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    String auto = outer0.getResources().getString(R.string.exo_track_selection_auto);
                    // Index 1 is the settings row that ItemClickListener opens the audio menu
                    // from; its subtext now shows the auto label.
                    outer0.settingsAdapter.subTexts[1] = auto;
                    outer0.settingsWindow.dismiss();
                }
                return;
            case 1:
                PasswordField host1 = (PasswordField) target;
                TextView v1 = host1.editText;
                if (v1 != null) {
                    // The cursor position is saved before the transformation method changes, so it
                    // can be put back afterwards; -1, meaning no selection, is not restored.
                    int sel = v1.getSelectionEnd();
                    TextView edit = host1.editText;
                    boolean visible = edit != null && edit.getTransformationMethod() instanceof PasswordTransformationMethod;
                    // A masked field is unmasked, and any other field gets the password mask, so
                    // each click flips the state.
                    if (visible) {
                        host1.editText.setTransformationMethod(null);
                    } else {
                        host1.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (sel >= 0) {
                        host1.editText.setSelection(sel);
                    }
                    // refresh runs after every toggle, once the field shows its new state.
                    host1.refresh();
                }
                return;
            case 2:
                NoneActivity host2 = (NoneActivity) target;
                host2.onBackPressed();
                return;
            case 3:
                ShareDialogFragment host3 = (ShareDialogFragment) target;
                host3.shareTo(host3.requireActivity(), host3.shareItem, ShareTarget.MESSAGE);
                Dialog d3 = host3.getDialog();
                if (d3 != null) {
                    d3.dismiss();
                }
                return;
            case 4:
                ExpandableDescriptionFragment host4 = (ExpandableDescriptionFragment) target;
                ExpandableTextView description = host4.description;
                // The expanded flag picks the direction: collapsing turns the arrow back to 0
                // degrees, and expanding turns it to 180.
                if (description.expanded) {
                    description.collapse();
                    host4.arrow.setRotation(0);
                } else {
                    description.expand();
                    host4.arrow.setRotation(180);
                }
                return;
            case 5:
                PlayerSettingsFragment host5 = (PlayerSettingsFragment) target;
                host5.applyChanges();
                return;
            default:
                ScreenFragment host = (ScreenFragment) target;
                // Any kind outside 0 to 5 lands here; true is passed on every reload.
                host.reloadScreen(true);
        }
    }
}
