/*
 * Handles a choice in the server dialog. Picking the entry at index, picking while no servers
 * exist or while a switch is already under way only dismisses the dialog. Otherwise it stops the
 * WebView and playback, marks a switch as under way, stores the new index in the shared
 * selectedServerIndex, and either restarts a StreamLoader when the stream url is unchanged or
 * plays the selected server.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.zambianewsapp.app.model.streaming.Server;

import java.util.List;
import java.util.Objects;

public final class ServerSelectionListener implements DialogInterface.OnClickListener {
    public final StreamPlayerActivity owner;
    public final int index;

    public ServerSelectionListener(StreamPlayerActivity owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (!Objects.equals(index, which)) {
            List<Server> streams = owner.getServers();
            if (!(streams == null || streams.isEmpty() || owner.isSwitchingServer)) {
                if (owner.webView != null) {
                    owner.webView.stopLoading();
                }
                owner.stopPlayback();
                owner.isSwitchingServer = true;
                // Read before the index changes so it can be compared with the url read after.
                String previousStreamUrl = owner.getCurrentStreamUrl();
                BasePlayerActivity.selectedServerIndex = which;
                if (Objects.equals(previousStreamUrl, owner.getCurrentStreamUrl())) {
                    new StreamPlayerActivity.StreamLoader(owner).start();
                } else {
                    owner.playServer(owner.getSelectedServer());
                }
            }
        }
        dialog.dismiss();
    }
}
