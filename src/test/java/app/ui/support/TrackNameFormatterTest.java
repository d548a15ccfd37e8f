package app.ui.support;

import static org.junit.Assert.assertEquals;

import m1.w_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TrackNameFormatterTest {
    private final TrackNameFormatter names = new TrackNameFormatter(RuntimeEnvironment.getApplication().getResources());

    private static w_2 format(String mime, String codecs) {
        w_2 f = new w_2();
        f.l = mime;
        f.i = codecs;
        return f;
    }

    @Test
    public void videoNameIsRoleResolutionBitrate() {
        w_2 f = format("video/avc", null);
        f.e = 8 | 0x40;
        f.q = 1920;
        f.r = 1080;
        f.h = 2500000;
        assertEquals("Commentary, CC, 1920 × 1080, 2.50 Mbps", names.getTrackName(f));
    }

    @Test
    public void audioNameIsLanguageChannelsBitrate() {
        w_2 f = format(null, "mp4a.40.2");
        f.c = "fr";
        f.y = 2;
        f.h = 128000;
        assertEquals("French, Stereo, 0.13 Mbps", names.getTrackName(f));
    }

    @Test
    public void unknownTypeUsesLanguageElseLabelElseUnknown() {
        w_2 f = format("text/vtt", null);
        f.c = "pt-BR";
        assertEquals("Portuguese (Brazil)", names.getTrackName(f));
        f.c = "und";
        f.b = "Director";
        assertEquals("Director", names.getTrackName(f));
        f.b = null;
        assertEquals("Unknown", names.getTrackName(f));
    }

    @Test
    public void channelLabels() {
        String[] expected = {"Mono", "Stereo", "Surround sound", "5.1 surround sound", "5.1 surround sound", "7.1 surround sound", "Surround sound"};
        int[] channels = {1, 2, 3, 6, 7, 8, 10};
        for (int i = 0; i < channels.length; i++) {
            w_2 f = format(null, null);
            f.y = channels[i];
            assertEquals(expected[i], names.getTrackName(f));
        }
    }
}
