/*
 * One tap on web_toggle puts FullscreenActivity into fullscreen: window flags, system UI
 * visibility, orientation, the temporary ad-hide preference and banner visibility all change. A
 * second tap restores each of these values as they were captured before the first tap.
 */
package app.callbacks;

import static org.junit.Assert.*;

import android.view.*;

import com.zambianewsapp.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.prefs.PreferenceStore;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
    @Test
    public void toggleEntersFullscreenAndRestoresEverything() {
        // The fullscreen module's banner unit is put into AppConfig before setup, so the activity
        // sees it when it is built.
        AppConfig.getInstance().put("default_banner_ads_fullscreen_module", "unit-fs");
        FullscreenActivity a = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        Window w = a.getWindow();
        // The original values are captured first, so the second toggle can be compared against
        // them exactly.
        int flags = w.getAttributes().flags;
        int ui = w.getDecorView().getSystemUiVisibility();
        int orientation = a.getRequestedOrientation();
        View toggle = a.findViewById(R.id.web_toggle);
        View banner = a.findViewById(R.id.web_banner);

        toggle.performClick();
        // Masking checks only that bits 1024 and 128 are set; other flag bits may differ.
        assertEquals(1024 | 128, w.getAttributes().flags & (1024 | 128));
        assertEquals(2054, w.getDecorView().getSystemUiVisibility());
        assertEquals(10, a.getRequestedOrientation());
        assertTrue(PreferenceStore.isTemporaryHideAd(a));
        assertEquals(View.VISIBLE, banner.getVisibility());

        toggle.performClick();
        assertEquals(flags, w.getAttributes().flags);
        assertEquals(ui, w.getDecorView().getSystemUiVisibility());
        assertEquals(orientation, a.getRequestedOrientation());
        assertFalse(PreferenceStore.isTemporaryHideAd(a));
        assertEquals(View.GONE, banner.getVisibility());
    }
}
