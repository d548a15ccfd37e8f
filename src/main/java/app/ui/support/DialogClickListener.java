/*
 * Runs one click action chosen by the int kind, casting target to the type that action needs. The
 * actions clear text track choices in the player settings, open a click URL, close every activity,
 * record a toolbar click, share to the report target, release a native ad controller, or count a
 * retry on a rewarded ad fragment.
 */
package app.ui.support;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.ui.PlayerControlView;

import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.zambianewsapp.app.ui.activities.MyMainActivity;

import details.ContentAdHostFragment;
import home.RewardedAdFragment;
import screenads.NativeAdController;

import app.prefs.ActivityFinisher;
import app.prefs.PreferenceStore;

import exit.ExitHost;

import share.ShareDialogFragment;
import sharing.ShareTarget;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerControlView.TextTrackSelectionAdapter host0 = (PlayerControlView.TextTrackSelectionAdapter) target;
                PlayerControlView outer0 = host0.outer;
                // Unless a player exists and may set track selection parameters, nothing changes
                // and the dialog stays open.
                Player player = outer0.player;
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters parameters = outer0.player.getTrackSelectionParameters();
                    // Clears only text-type overrides (type 3 is text in media3), then closes the
                    // settings window.
                    outer0.player.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(3).ignoreText().build());
                    outer0.settingsWindow.dismiss();
                }
                return;
            case 1:
                SmaatoSdkViewDelegate host1 = (SmaatoSdkViewDelegate) target;
                SmaatoSdkViewDelegate.openClickUrl(host1, v);
                return;
            case 2:
                Activity host2 = (ExitHost) target;
                // An exception from finishAffinity is ignored, so ActivityFinisher.finishAll still
                // runs on the same activity.
                try {
                    host2.finishAffinity();
                } catch (Exception e) {
                }
                ActivityFinisher.finishAll(host2);
                return;
            case 3:
                MyMainActivity host3 = (MyMainActivity) target;
                // Only records the click in PreferenceStore; nothing on screen changes here.
                PreferenceStore.markToolbarClicked(host3);
                return;
            case 4:
                ShareDialogFragment host4 = (ShareDialogFragment) target;
                // Shares to the report target, then closes the dialog if one is showing.
                host4.shareTo(host4.requireActivity(), host4.shareItem, ShareTarget.REPORT);
                Dialog d4 = host4.getDialog();
                if (d4 != null) {
                    d4.dismiss();
                }
                return;
            case 5:
                NativeAdController controller5 = ((ContentAdHostFragment) target).adController;
                // Without a controller the click does nothing.
                if (controller5 != null) {
                    controller5.release();
                }
                return;
            default:
                // Any kind other than 0 to 5 lands here; it only raises the retry counter and
                // starts no load.
                RewardedAdFragment host = (RewardedAdFragment) target;
                host.retryCount++;
        }
    }
}
