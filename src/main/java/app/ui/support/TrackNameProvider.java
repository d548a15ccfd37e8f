package app.ui.support;

import m1.w_2;

public interface TrackNameProvider {
    String getTrackName(w_2 format);
}
