// Stand-in for media3's Format: the fields a track name is built from; -1 or null when unset.
package androidx.media3.common;

/**
 * Mutable fields here; media3's Format is built immutable through its Builder.
 */
public final class Format {
    public String label;
    public String language;
    public int roleFlags;
    public int bitrate = -1;
    public String codecs;
    public String sampleMimeType;
    public int width = -1;
    public int height = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
}
