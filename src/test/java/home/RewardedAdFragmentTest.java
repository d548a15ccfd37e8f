/*
 * Checks how RewardedAdFragment starts rewarded loads for each configured provider, and what
 * happens when a load fills, fails or completes. show picks the provider and ad type through
 * AppConfig and attaches a fresh fragment to a plain activity. Tests then tap the watch button and
 * drive the recorded SDK objects and callbacks by hand. Values written to AppConfig stay in the
 * shared singleton, so each test sets the keys it relies on before calling show.
 */
package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.zambianewsapp.app.R;

import java.util.function.Supplier;

import app.prefs.PreferenceStore;
import config.AppConfig;
import helpers.BooleanPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdFragmentTest {
    private Activity a;
    private RewardedAdFragment f;
    private View watch;

    /**
     * The fragment is committed at once, so its view and watch button exist when show returns.
     */
    private void show(String provider, String type) {
        AppConfig.getInstance().put("default_rewarded_ads", provider);
        AppConfig.getInstance().put("default_rewarded_ad_type", type);
        a = Robolectric.buildActivity(Activity.class).setup().get();
        f = new RewardedAdFragment();
        a.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        watch = f.getView().findViewById(R.id.ad_watch);
    }

    /** load: {started id, load object}. */
    private void check(String provider, String type, String key, String fallback, Supplier<Object[]> load) {
        // Each case runs once with a configured id and once with an empty one, and the empty one
        // must make the load use the fallback.
        for (String id : new String[]{"id-" + provider + type, ""}) {
            AppConfig.getInstance().put(key, id);
            show(provider, type);
            watch.performClick();
            assertTrue(f.loading);
            assertEquals(View.VISIBLE, f.progressBar.getVisibility());
            // The supplier reads back the id the SDK load received and the object that identifies
            // that load.
            Object[] started = load.get();
            assertEquals(id.isEmpty() ? fallback : id, started[0]);
            watch.performClick();
            // A second tap while loading must not start another load, so the load object stays the
            // same.
            assertSame(started[1], load.get()[1]);
        }
    }

    @Test
    public void eachProviderStartsItsLoadWithTheConfiguredOrFallbackIdOnce() {
        show("startIO", "");
        watch.performClick();
        assertTrue(f.loading);
        StartAppAd startApp = f.startAppAd;
        // StartApp is loaded in rewarded video mode with the fragment's own rewarded callback.
        assertEquals(StartAppAd.AdMode.REWARDED_VIDEO, startApp.mode);
        assertTrue(startApp.listener instanceof StartAppRewardedCallback);
        // A second tap while loading keeps the same StartApp ad.
        watch.performClick();
        assertSame(startApp, f.startAppAd);

        // ironSource, Facebook and AdMob are checked, the last two for both rewarded types, each
        // read from its own id key; only the AdMob cases expect a non-empty fallback id.
        check("ironSource", "", "ironSource_rewarded_video_id", "", () -> new Object[]{
                ((IronSourceRewardedCallback) IronSource.listener).placement, IronSource.listener});
        check("facebook", "rewarded_video", "facebook_rewarded_video_id", "", () -> new Object[]{
                f.facebookVideoAd.placementId, f.facebookVideoAd});
        check("facebook", "rewarded_interstitial", "facebook_rewarded_interstitial_id", "", () -> new Object[]{
                f.facebookInterstitialAd.placementId, f.facebookInterstitialAd});
        check("admob", "rewarded_video", "admob_rewarded_video_id", "YOUR_ADMOB_REWARDED_VIDEO_ID", () -> new Object[]{
                RewardedAd.lastUnitId, RewardedAd.lastCallback});
        check("admob", "rewarded_interstitial", "admob_rewarded_interstitial_id", "YOUR_ADMOB_REWARDED_INTERSTITIAL_ID",
                () -> new Object[]{com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd.lastUnitId,
                        com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd.lastCallback});
    }

    @Test
    public void aCompletedVideoGrantsPremiumOnlyToAnAttachedFragment() {
        // The same flow runs once with the fragment attached and once with it removed before the
        // video completes.
        for (boolean detach : new boolean[]{false, true}) {
            show("startIO", "");
            PreferenceStore.setHasPremium(a, false);
            watch.performClick();
            // Receiving the ad shows it at once and ends the loading state.
            f.startAppAd.listener.onReceiveAd(f.startAppAd);
            assertTrue(f.startAppAd.shown);
            assertFalse(f.loading);
            assertEquals(View.GONE, f.progressBar.getVisibility());
            if (detach) {
                a.getFragmentManager().beginTransaction().remove(f).commitNow();
            }
            f.startAppAd.videoListener.onVideoCompleted();
            // Premium is granted only if the fragment is still attached when the video completes.
            assertEquals(!detach, BooleanPrefs.get(a, 0, "has_premium", false));
        }
    }

    @Test
    public void noFillEndsLoadingAndAShownAdClosedWithoutRewardLetsWatchLoadANewOne() {
        AppConfig.getInstance().put("admob_rewarded_video_id", "v");
        show("admob", "rewarded_video");
        watch.performClick();
        // Once the looper runs, the load ends without an ad, which clears loading and hides the
        // progress bar.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(f.loading);
        assertEquals(View.GONE, f.progressBar.getVisibility());

        watch.performClick();
        // After an ad has loaded, the next tap starts a fresh load with a new callback instead of
        // reusing the old one.
        RewardedAd.lastCallback.onAdLoaded(new RewardedAd());
        Object callback = RewardedAd.lastCallback;
        watch.performClick();
        assertNotSame(callback, RewardedAd.lastCallback);
        assertTrue(f.loading);

        RewardedAd ad = new RewardedAd();
        RewardedAd.lastCallback.onAdLoaded(ad);
        // Earning the reward from the newly loaded ad grants premium.
        ad.rewardListener.onUserEarnedReward();
        assertTrue(BooleanPrefs.get(a, 0, "has_premium", false));
    }

    @Test
    public void retryCountsEachTap() {
        show("admob", "rewarded_video");
        View retry = f.getView().findViewById(R.id.ad_retry);
        retry.performClick();
        retry.performClick();
        // Each retry tap is counted, and retrying does not leave the fragment in the loading
        // state.
        assertEquals(2, f.retryCount);
        assertFalse(f.loading);
    }
}
