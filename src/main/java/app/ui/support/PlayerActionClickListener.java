/*
 * Runs one click action chosen by the int kind, casting target to the type that action needs.
 * Kinds 5 and 6 post a retry task carrying the activity's saved state to that activity's executor.
 * The other kinds open player settings, forward to a view handler, go back, close a track
 * selection dialog, share to the Telegram target, release a native ad controller or apply video
 * settings.
 */
package app.ui.support;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.media3.ui.PlayerControlView;


import app.prefs.PlayerExecutorHolder;

import com.zambianewsapp.app.ui.activities.NoneActivity;
import com.zambianewsapp.app.ui.activities.modules.mic.MicPlayerExoActivity;
import com.zambianewsapp.app.ui.activities.modules.muv.MuvPlayerExoActivity;

import app.callbacks.TrackSelectionDialog;

import share.ShareDialogFragment;
import sharing.ShareTarget;

import video.VideoAdHostFragment;
import app.modules.VideoSettingsFragment;
import screenads.NativeAdController;
import tasks.MicRetryTask;
import tasks.MuvRetryTask;

public final class PlayerActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PlayerActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Any kind without its own case, including 2, takes the default branch and needs a
     * VideoSettingsFragment target.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerControlView host0 = (PlayerControlView) target;
                host0.onSettingButtonClicked();
                return;
            case 1:
                ViewClickHandler host1 = (ViewClickHandler) target;
                ViewClickHandler.handle(host1, v);
                return;
            case 3:
                NoneActivity host3 = (NoneActivity) target;
                host3.onBackPressed();
                return;
            case 4:
                TrackSelectionDialog host4 = (TrackSelectionDialog) target;
                host4.dismiss();
                return;
            case 5:
                MicPlayerExoActivity host5 = (MicPlayerExoActivity) target;
                Bundle savedState5 = host5.savedState;
                PlayerExecutorHolder executorHolder5 = host5.executorHolder;
                // With no executor holder the retry is never posted; otherwise MicRetryTask gets
                // code 12 and the saved state, which may be null.
                if (executorHolder5 != null) {
                    executorHolder5.executor.execute(new MicRetryTask(host5, 12, savedState5));
                }
                return;
            case 6:
                MuvPlayerExoActivity host6 = (MuvPlayerExoActivity) target;
                Bundle savedState6 = host6.savedState;
                PlayerExecutorHolder executorHolder6 = host6.executorHolder;
                // Same as kind 5, but with MuvRetryTask and code 18.
                if (executorHolder6 != null) {
                    executorHolder6.executor.execute(new MuvRetryTask(host6, 18, savedState6));
                }
                return;
            case 7:
                ShareDialogFragment host7 = (ShareDialogFragment) target;
                // Shares to the Telegram target, then closes the dialog if one is showing.
                host7.shareTo(host7.requireActivity(), host7.shareItem, ShareTarget.TELEGRAM);
                Dialog d7 = host7.getDialog();
                if (d7 != null) {
                    d7.dismiss();
                }
                return;
            case 8:
                VideoAdHostFragment host8 = (VideoAdHostFragment) target;
                NativeAdController controller8 = host8.adController;
                // Without a controller the click does nothing.
                if (controller8 != null) {
                    controller8.release();
                }
                return;
            default:
                VideoSettingsFragment host = (VideoSettingsFragment) target;
                host.applySettings();
        }
    }
}
