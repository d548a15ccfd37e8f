// Stand-in for the track selection callback bound to a player.
package t1;

import app.callbacks.TrackSelectionDialog;

public final class y_2 implements TrackSelectionDialog.Callback {
    public final l_2 b;

    public y_2(l_2 player) {
        this.b = player;
    }
}
