// Stand-in for media3's MimeTypes: track type of a mime type, video/audio mime type named in a codecs string.
package androidx.media3.common;

public final class MimeTypes {
    private static final String[][] CODECS = {
            {"avc", "video/avc"}, {"hev", "video/hevc"}, {"hvc", "video/hevc"}, {"vp8", "video/x-vnd.on2.vp8"},
            {"vp9", "video/x-vnd.on2.vp9"}, {"vp09", "video/x-vnd.on2.vp9"}, {"av01", "video/av01"},
            {"mp4a", "audio/mp4a-latm"}, {"ac-3", "audio/ac3"}, {"ec-3", "audio/eac3"}, {"opus", "audio/opus"},
            {"vorbis", "audio/vorbis"}, {"flac", "audio/flac"}};

    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        // Only text/ counts as text here; media3 also gives the text type to many application/
        // subtitle types.
        return mimeType.startsWith("text/") ? 3 : -1;
    }

    public static String getVideoMediaMimeType(String codecs) {
        return find(codecs, 2);
    }

    public static String getAudioMediaMimeType(String codecs) {
        return find(codecs, 1);
    }

    private static String find(String codecs, int type) {
        if (codecs == null) {
            return null;
        }
        for (String codec : codecs.split(",")) {
            String c = codec.trim().toLowerCase();
            for (String[] entry : CODECS) {
                if (c.startsWith(entry[0]) && getTrackType(entry[1]) == type) {
                    return entry[1];
                }
            }
        }
        return null;
    }
}
