/*
 * Checks the labels TrackNameFormatter builds from a Format, using the app's resources from
 * Robolectric. Each test fills only the Format fields its case needs and compares the whole
 * string, so the expected values fix which parts appear, their order and their separators.
 */
package app.ui.support;

import static org.junit.Assert.assertEquals;

import androidx.media3.common.Format;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TrackNameFormatterTest {
    private final TrackNameFormatter names = new TrackNameFormatter(RuntimeEnvironment.getApplication().getResources());

    /**
     * Builds a Format with only a sample MIME type and codecs set, leaving every other field at
     * its default so each test can add just the fields it checks.
     */
    private static Format format(String mime, String codecs) {
        Format f = new Format();
        f.sampleMimeType = mime;
        f.codecs = codecs;
        return f;
    }

    @Test
    public void videoNameIsRoleResolutionBitrate() {
        Format f = format("video/avc", null);
        // The two role flags must come out as "Commentary, CC" ahead of size and rate, and 2500000
        // bps is shown as 2.50 Mbps.
        f.roleFlags = 8 | 0x40;
        f.width = 1920;
        f.height = 1080;
        f.bitrate = 2500000;
        assertEquals("Commentary, CC, 1920 × 1080, 2.50 Mbps", names.getTrackName(f));
    }

    @Test
    public void audioNameIsLanguageChannelsBitrate() {
        // With no MIME type, the codecs string alone has to mark the track as audio; 128000 bps is
        // 0.128 Mbps, which is rounded to 0.13.
        Format f = format(null, "mp4a.40.2");
        f.language = "fr";
        f.channelCount = 2;
        f.bitrate = 128000;
        assertEquals("French, Stereo, 0.13 Mbps", names.getTrackName(f));
    }

    @Test
    public void unknownTypeUsesLanguageElseLabelElseUnknown() {
        Format f = format("text/vtt", null);
        f.language = "pt-BR";
        assertEquals("Portuguese (Brazil)", names.getTrackName(f));
        // "und" yields no language name, so the label is used next, and with no label either the
        // name falls back to "Unknown".
        f.language = "und";
        f.label = "Director";
        assertEquals("Director", names.getTrackName(f));
        f.label = null;
        assertEquals("Unknown", names.getTrackName(f));
    }

    @Test
    public void channelLabels() {
        // Counts map as 1 Mono, 2 Stereo, 6 and 7 both 5.1, and 8 to 7.1, while 3 and 10 get the
        // generic surround label.
        String[] expected = {"Mono", "Stereo", "Surround sound", "5.1 surround sound", "5.1 surround sound", "7.1 surround sound", "Surround sound"};
        int[] channels = {1, 2, 3, 6, 7, 8, 10};
        for (int i = 0; i < channels.length; i++) {
            Format f = format(null, null);
            f.channelCount = channels[i];
            assertEquals(expected[i], names.getTrackName(f));
        }
    }
}
