/*
 * Turns a media Format into the name shown for its track.
 */
package app.ui.support;

import androidx.media3.common.Format;

public interface TrackNameProvider {
    String getTrackName(Format format);
}
