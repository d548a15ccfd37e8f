/*
 * Tests the ad host fragments built on AdHostBase. The temporary-hide preference must hide the ad
 * container and close view and restore them after a delay. A native ad click must be recorded in
 * the default shared preferences and the ad replaced by a new one. The close view must release the
 * NativeAdController's ad and views. show builds a new activity for each host and stores it in a,
 * which prefs and the PreferenceStore calls read, so show has to come first.
 */
package screenads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.*;

import androidx.preference.PreferenceManager;

import com.facebook.ads.NativeAd;

import java.util.concurrent.TimeUnit;

import app.prefs.PreferenceStore;
import details.ContentAdHostFragment;
import listing.*;
import modules.AdHostFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import prefs.AdTimings;
import video.VideoAdHostFragment;
import videos.NativeAdHostFragment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdHostsTest {
    private Activity a;

    private AdHostBase show(AdHostBase f) {
        a = Robolectric.buildActivity(Activity.class).setup().get();
        a.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /**
     * Only these three hosts are checked for the hide and click behaviour; the close test below
     * adds the tab, list and video hosts.
     */
    private AdHostBase[] listening() {
        return new AdHostBase[]{new ContentAdHostFragment(), new AdHostFragment(), new NativeAdHostFragment()};
    }

    private SharedPreferences prefs() {
        // Opens the file PreferenceManager uses by default, with mode 0 (private), where the ad
        // events are expected.
        return a.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(a), 0);
    }

    @Test
    public void temporaryHideHidesTheAdViewsAndShowsThemAgainAfterTheDelay() {
        for (AdHostBase f : listening()) {
            show(f);
            PreferenceStore.setTemporaryHideAd(a, true);
            assertEquals(View.GONE, f.adContainer.getVisibility());
            assertEquals(View.GONE, f.closeView.getVisibility());
            PreferenceStore.setTemporaryHideAd(a, false);
            // Idling one millisecond short of AdTimings.getTemporaryHideAdDelay() must leave the
            // views hidden, and the last millisecond must show them, so the re-show must fire
            // after exactly that delay.
            shadowOf(Looper.getMainLooper()).idleFor(AdTimings.getTemporaryHideAdDelay() - 1, TimeUnit.MILLISECONDS);
            assertEquals(View.GONE, f.adContainer.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
            assertEquals(View.VISIBLE, f.adContainer.getVisibility());
            assertEquals(View.VISIBLE, f.closeView.getVisibility());
        }
    }

    @Test
    public void aNativeAdClickIsRecordedAndTheOpenHostsLoadANewAd() {
        int i = 0;
        for (AdHostBase f : listening()) {
            show(f);
            NativeAd old = f.adController.ad;
            // Plays the ad network reporting a load through the listener set on the ad.
            old.listener.onAdLoaded(old);
            assertNotNull(prefs().getString("on_native_ad_loaded", null));
            String before = prefs().getString("on_native_ad_clicked", "");
            ((ViewGroup) f.adContainer).getChildAt(i++ % 2).performClick();
            assertNotEquals(before, prefs().getString("on_native_ad_clicked", ""));
            // The old ad must have lost its listener, and the controller must now hold a new ad
            // that reports to it.
            assertNull(old.listener);
            assertNotSame(old, f.adController.ad);
            assertSame(f.adController, f.adController.ad.listener);
        }
    }

    @Test
    public void theCloseViewReleasesTheControllerAndWithoutOneDoesNothing() {
        AdHostBase[] all = {new ContentAdHostFragment(), new AdHostFragment(), new NativeAdHostFragment(),
                new TabAdHostFragment(), new ListAdHostFragment(), new VideoAdHostFragment()};
        for (AdHostBase f : all) {
            show(f);
            NativeAdController c = f.adController;
            c.ad.listener.onAdLoaded(c.ad);
            // A loaded ad must leave two child views in the controller's container.
            assertEquals(2, c.container.getChildCount());
            f.closeView.performClick();
            assertNull(c.ad);
            assertEquals(0, c.container.getChildCount());
            f.adController = null;
            // With the controller cleared, a second close click must not throw.
            f.closeView.performClick();
        }
    }
}
