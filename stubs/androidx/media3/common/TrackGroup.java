// Stand-in for media3's TrackGroup: a track type and its formats.
package androidx.media3.common;

public final class TrackGroup {
    public final int type;
    public final Format[] formats;

    public TrackGroup(int type, Format... formats) {
        this.type = type;
        this.formats = formats;
    }
}
