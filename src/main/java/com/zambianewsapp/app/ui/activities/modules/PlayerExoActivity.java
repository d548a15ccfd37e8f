/*
 * Builds the player screen in code and wires a player to its control view. The tracks button is
 * enabled only when TrackSelectionDialog reports a selected track type for the player, and it is
 * rechecked whenever the player's tracks change. The intent's data uri becomes the media item, and
 * the playback position is saved in state under POSITION and read when preparing. Subclasses
 * supply only the retry button's listener.
 */
package com.zambianewsapp.app.ui.activities.modules;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.ui.PlayerControlView;

import com.zambianewsapp.app.R;

import app.callbacks.BasePlayerActivity;
import app.callbacks.TrackSelectionDialog;
import app.ui.support.AdActionClickListener;

/** A module's player screen: the player, its control view, a tracks button and a retry button. */
public abstract class PlayerExoActivity extends BasePlayerActivity {
    public static final String POSITION = "position";
    public ExoPlayerImpl player;
    public PlayerControlView controlView;
    public Button tracksButton;
    public Button retryButton;

    protected abstract View.OnClickListener retryListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        player = new ExoPlayerImpl();
        // Set before anything prepares the player, so track changes after prepare refresh the
        // button.
        player.tracksListener = this::updateTracksButton;
        controlView = new PlayerControlView(this, null);
        controlView.player = player;
        controlView.setOnClickListener(new AdActionClickListener(controlView, 0));
        tracksButton = new Button(this);
        tracksButton.setText(R.string.track_selection_title);
        tracksButton.setOnClickListener(v -> showTrackSelection());
        retryButton = new Button(this);
        retryButton.setText(R.string.player_retry);
        retryButton.setOnClickListener(retryListener());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(controlView);
        root.addView(tracksButton);
        root.addView(retryButton);
        setContentView(root);
        // Without data in the intent, no media item is set before preparing.
        if (getIntent().getData() != null) {
            player.setMediaItem(getIntent().getData().toString());
        }
        preparePlayer(savedState);
    }

    /** Prepares the player on the main thread, from the position in state if there is one. */
    public void preparePlayer(Bundle state) {
        runOnUiThread(() -> {
            // Seeks before prepare; with no saved state, playback starts at 0.
            player.seekTo(state == null ? 0 : state.getLong(POSITION));
            player.prepare();
            updateTracksButton();
        });
    }

    void updateTracksButton() {
        tracksButton.setEnabled(TrackSelectionDialog.hasSelectedTrackType(player));
    }

    void showTrackSelection() {
        // The button is disabled while the dialog is open; the dialog's callback sets it again
        // from the player's tracks.
        tracksButton.setEnabled(false);
        TrackSelectionDialog.createForPlayer(player, d -> updateTracksButton()).show(getFragmentManager(), null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under POSITION so that preparePlayer can read it back from the saved bundle.
        outState.putLong(POSITION, player.position);
    }
}
