// Stand-in for media3's Player interface: commands, current tracks and track selection parameters.
package androidx.media3.common;

public interface Player {
    int COMMAND_SET_TRACK_SELECTION_PARAMETERS = 29;

    boolean isCommandAvailable(int command);

    Tracks getCurrentTracks();

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);
}
