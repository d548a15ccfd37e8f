/*
 * Runs one click action chosen by the int kind, casting target to the type that action needs. Kind
 * 0 steers the player settings list by adapter position, and kinds 2 and 3 post an
 * ActivityBundleTask with the activity's saved state to its executor. The other kinds close a
 * closable view, copy a share item, refresh a player, resubmit a search query, release a native ad
 * controller or apply list settings.
 */
package app.ui.support;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.media3.ui.PlayerControlView;

import com.smaato.sdk.richmedia.widget.ClosableView;
import com.zambianewsapp.app.ui.activities.modules.mav.MavPlayerExoActivity;
import com.zambianewsapp.app.ui.activities.modules.mub.MubPlayerExoActivity;

import app.prefs.PlayerExecutorHolder;

import listing.ListAdHostFragment;
import listing.ListSettingsFragment;
import listing.TabAdHostFragment;
import screenads.NativeAdController;

import share.ShareDialogFragment;
import sharing.ShareTarget;

import tasks.ActivityBundleTask;

import app.modules.PlayerFragment;
import app.modules.SearchFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerControlView.SettingViewHolder host = (PlayerControlView.SettingViewHolder) target;
                // The adapter position of the tapped row picks the menu; a row being removed can
                // report a position that matches neither 0 nor 1.
                int position = host.getAdapterPosition();
                PlayerControlView outer = host.outer;
                View settingsButton = outer.settingsButton;
                // Position 0 shows the text track menu and position 1 the audio track menu, each at
                // the settings button; any other position closes the settings window. getClass()
                // throws NullPointerException when the button is null, before the menu is shown.
                if (position == 0) {
                    settingsButton.getClass();
                    outer.displaySettingsWindow(outer.textTrackSelectionAdapter, settingsButton);
                } else if (position == 1) {
                    settingsButton.getClass();
                    outer.displaySettingsWindow(outer.audioTrackSelectionAdapter, settingsButton);
                } else {
                    // Any other row, including an unknown position, only closes the settings
                    // window.
                    outer.settingsWindow.dismiss();
                }
                return;
            case 1:
                ClosableView host2 = (ClosableView) target;
                ClosableView.close(host2, v);
                return;
            case 2:
                MavPlayerExoActivity host3 = (MavPlayerExoActivity) target;
                // The saved state is read before the holder check and goes unchanged to the task,
                // which may receive null.
                Bundle savedState3 = host3.savedState;
                PlayerExecutorHolder executorHolder3 = host3.executorHolder;
                // With no executor holder, the task is never posted and the click does nothing.
                if (executorHolder3 != null) {
                    // The task runs on the holder's executor, not directly in the click handler.
                    executorHolder3.executor.execute(new ActivityBundleTask(host3, 11, savedState3));
                }
                return;
            case 3:
                MubPlayerExoActivity host4 = (MubPlayerExoActivity) target;
                Bundle savedState4 = host4.savedState;
                PlayerExecutorHolder executorHolder4 = host4.executorHolder;
                // Same as kind 2, but for this activity type and with task code 12.
                if (executorHolder4 != null) {
                    executorHolder4.executor.execute(new ActivityBundleTask(host4, 12, savedState4));
                }
                return;
            case 4:
                ShareDialogFragment host5 = (ShareDialogFragment) target;
                // Copies the share item, then closes the dialog if one is showing.
                host5.shareTo(host5.requireActivity(), host5.shareItem, ShareTarget.COPY);
                Dialog d5 = host5.getDialog();
                if (d5 != null) {
                    d5.dismiss();
                }
                return;
            case 5:
                PlayerFragment host6 = (PlayerFragment) target;
                host6.refresh();
                return;
            case 6:
                SearchFragment host7 = (SearchFragment) target;
                String query = host7.query;
                // A null or empty stored query, or a missing SearchView, leaves the click with no
                // effect.
                if (!TextUtils.isEmpty(query)) {
                    SearchView view = host7.searchView;
                    if (view != null) {
                        // Passing true submits the query again, rather than only filling the
                        // field.
                        view.setQuery(query, true);
                    }
                }
                return;
            case 7:
                TabAdHostFragment host8 = (TabAdHostFragment) target;
                NativeAdController controller8 = host8.adController;
                // Without a controller the click does nothing.
                if (controller8 != null) {
                    controller8.release();
                }
                return;
            case 8:
                ListAdHostFragment host9 = (ListAdHostFragment) target;
                NativeAdController controller = host9.adController;
                if (controller != null) {
                    controller.release();
                }
                return;
            default:
                // Any kind outside 0 to 8 lands here, so the target must then be a
                // ListSettingsFragment.
                ListSettingsFragment settingsHost = (ListSettingsFragment) target;
                settingsHost.applySettings();
        }
    }
}
