/*
 * Checks that VideoFrameReleaseHelper takes its vsync timing from the default display once
 * started, and resets both values when that display is removed.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Display;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class VideoFrameReleaseHelperTest {
    @Test
    public void followsTheDefaultDisplay() {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRefreshRate(60f);
        VideoFrameReleaseHelper helper = new VideoFrameReleaseHelper(RuntimeEnvironment.getApplication());
        helper.onStarted();
        // At 60 Hz a vsync lasts 1e9 / 60 ns, truncated to 16,666,666; the offset expected is 80 %
        // of that, 13,333,332.
        assertEquals(16_666_666L, helper.vsyncDurationNs);
        assertEquals(13_333_332L, helper.vsyncOffsetNs);

        ShadowDisplayManager.removeDisplay(Display.DEFAULT_DISPLAY);
        // Idling lets the display removal posted to the main looper reach the helper before the
        // values are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.MIN_VALUE + 1, helper.vsyncDurationNs);
        assertEquals(Long.MIN_VALUE + 1, helper.vsyncOffsetNs);
    }
}
