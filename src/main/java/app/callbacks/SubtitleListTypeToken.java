package app.callbacks;

import com.zambianewsapp.app.model.streaming.subtitles.Subtitle;

import java.util.List;

import reflection.TypeCapture;

/**
 * The subclass keeps List<Subtitle> in its generic superclass signature, where reflection can read
 * it despite erasure.
 */
class SubtitleListTypeToken extends TypeCapture<List<Subtitle>> {
    public SubtitleListTypeToken() {
    }
}
