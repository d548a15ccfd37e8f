/*
 * Checks how ModuleWebViewActivity handles downloads, leaving the page, page base URLs and
 * fullscreen video around an interstitial ad. Every test opens the activity with an interstitial
 * unit configured. deliverAd decides whether an ad is present by handing a loaded ad to the last
 * load callback, and the test then fires the ad's full-screen callbacks by hand to step through
 * showing and closing it.
 */
package com.zambianewsapp.app.ui.activities.modules;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zambianewsapp.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;

import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ModuleWebViewActivityTest {
    /**
     * The interstitial unit is set before the build so the activity asks for an ad as it starts;
     * the intent carries both the page URL and the HTML to show.
     */
    private ModuleWebViewActivity open(String url) {
        AppConfig.getInstance().put("admob_interstitial_id", "unit-i");
        return Robolectric.buildActivity(ModuleWebViewActivity.class,
                ModuleWebViewActivity.newIntent(RuntimeEnvironment.getApplication(), url, "<p>hi</p>")).setup().get();
    }

    private InterstitialAd deliverAd() {
        // Uses the unit id the activity last requested, so the ad matches the pending load.
        InterstitialAd ad = new InterstitialAd(InterstitialAd.lastUnitId);
        InterstitialAd.lastCallback.onAdLoaded(ad);
        return ad;
    }

    private void download(ModuleWebViewActivity a, String url) {
        // Only the URL matters here; the other arguments are empty strings and a length of 1.
        shadowOf(a.webView).getDownloadListener().onDownloadStart(url, "", "", "", 1);
    }

    @Test
    public void downloadWithoutAdOpensAtOnceAndLongPressIsConsumed() {
        ModuleWebViewActivity a = open("https://host/");
        // With no ad loaded, a download opens a VIEW intent for its URL straight away.
        download(a, "https://host/f.apk");
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://host/f.apk", view.getDataString());
        // The long-press listener returns true, so the web view's own long-press handling never
        // runs.
        assertTrue(shadowOf(a.webView).getOnLongClickListener().onLongClick(a.webView));
    }

    @Test
    public void downloadWaitsForShownAdToClose() {
        ModuleWebViewActivity a = open("https://host/");
        InterstitialAd ad = deliverAd();
        download(a, "https://host/f.apk");
        // With an ad loaded, the download waits in pendingDownloadUrl and nothing starts;
        // dismissing the ad starts it and clears the field.
        assertEquals("https://host/f.apk", a.pendingDownloadUrl);
        assertNull(shadowOf(a).getNextStartedActivity());
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertEquals("https://host/f.apk", shadowOf(a).getNextStartedActivity().getDataString());
        assertNull(a.pendingDownloadUrl);
    }

    @Test
    public void leavingWithAdBlanksPageThenFinishesAfterClose() {
        ModuleWebViewActivity a = open("https://host/");
        InterstitialAd ad = deliverAd();
        // Pressing back with an ad loaded marks the page as being left but does not finish the
        // activity yet.
        a.onBackPressed();
        assertTrue(a.isLeavingPage);
        assertFalse(a.isFinishing());
        ad.getFullScreenContentCallback().onAdShowedFullScreenContent();
        // Once the ad shows, the page is swapped for about:blank.
        assertEquals("about:blank", shadowOf(a.webView).getLastLoadedUrl());
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertFalse(a.isFinishing());
        // Finishing is posted with a delay after dismissal, and 50 ms of looper time is enough for
        // it to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(a.isFinishing());
    }

    @Test
    public void htmlLoadsOnSchemeAndHost() {
        ModuleWebViewActivity a = open("https://host:8080/a/b?q");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://host", shadowOf(a.webView).getLastLoadDataWithBaseURL().baseUrl);
    }

    @Test
    public void customViewGoesFullscreenWithItsBannerAndBack() {
        AppConfig.getInstance().put("default_banner_ads_fullscreen_module_webview", "unit-fs");
        AppConfig.getInstance().put("default_banner_ads_module_webview", "unit-n");
        ModuleWebViewActivity a = open("https://host/");
        ViewGroup banner = a.findViewById(R.id.web_banner);
        View decor = a.getWindow().getDecorView();
        boolean[] hidden = {false};
        // Showing a custom view must enter fullscreen, set exactly the system UI flags checked
        // below and put the fullscreen banner unit into web_banner; hidden records whether the
        // view's hide callback is called later.
        shadowOf(a.webView).getWebChromeClient().onShowCustomView(new View(a), () -> hidden[0] = true);
        assertTrue(a.isFullscreen);
        assertEquals(2054, decor.getSystemUiVisibility());
        assertEquals("unit-fs", ((AdView) banner.getChildAt(0)).adUnitId);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Pressing back while fullscreen must call that callback, clear the flags and hide the
        // banner, rather than leaving the page.
        a.onBackPressed();
        assertTrue(hidden[0]);
        assertFalse(a.isFullscreen);
        assertEquals(0, decor.getSystemUiVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        // The normal banner unit comes back only after a delay, which one second of looper time
        // covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("unit-n", ((AdView) banner.getChildAt(0)).adUnitId);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
