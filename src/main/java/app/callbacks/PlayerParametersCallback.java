/*
 * Carries the ExoPlayer that a TrackSelectionDialog callback targets; it only stores the player
 * and adds no behaviour of its own.
 */
package app.callbacks;

import androidx.media3.exoplayer.ExoPlayer;

/** The track dialog's callback: the player that the chosen parameters are set on. */
public final class PlayerParametersCallback implements TrackSelectionDialog.Callback {
    public final ExoPlayer player;

    public PlayerParametersCallback(ExoPlayer player) {
        this.player = player;
    }
}
