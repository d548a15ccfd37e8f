/*
 * Wraps the ads library's interstitial and banner calls for the screens. One interstitial at a
 * time is cached in a static field. loadInterstitial fills it when the unit id is non-empty and
 * nothing is cached, and showInterstitial consumes it only for a matching unit. bannerSize and
 * loadBanner work as a pair: an empty unit gives a null size, so loadBanner only clears the
 * container.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.prefs.PreferenceStore;
import config.AppConfig;

/** Interstitials (their events reach the screens through PreferenceStore's markers) and banners. */
public final class AdHelper {
    /**
     * Set only by the load callback and cleared on show, so at most one interstitial is held and
     * further loads are skipped until it is shown.
     */
    static InterstitialAd loaded;

    /** null when there is no unit, so no banner. */
    public static String bannerSize(String unit) {
        return TextUtils.isEmpty(unit) ? null : "BANNER";
    }

    public static String interstitialUnitId() {
        return AppConfig.getInstance().getString("admob_interstitial_id");
    }

    public static void loadInterstitial(Context context, String unitId) {
        if (!TextUtils.isEmpty(unitId) && loaded == null) {
            InterstitialAd.load(context, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    loaded = ad;
                }
            });
        }
    }

    public static boolean showInterstitial(Activity activity, String unitId) {
        InterstitialAd ad = loaded;
        // A cached ad for another unit stays cached and the call returns false; a null unitId also
        // gives false, because equals(null) is false.
        if (ad == null || !ad.getAdUnitId().equals(unitId)) {
            return false;
        }
        // Cleared before showing, so the same ad is never shown twice and the next
        // loadInterstitial can fetch a new one.
        loaded = null;
        // The callbacks hold the application context rather than the activity when they write the
        // markers.
        final Context c = activity.getApplicationContext();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                PreferenceStore.markInterstitialAdOpened(c);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                PreferenceStore.markInterstitialAdClosed(c);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                PreferenceStore.markInterstitialAdFailed(c);
            }
        });
        ad.show(activity);
        return true;
    }

    /** Puts a banner of this unit in container in place of the old one; none (false) when size is null. */
    public static boolean loadBanner(ViewGroup container, String unit, String size) {
        // The old banner is destroyed and removed first, so a null size still leaves the container
        // empty; restoreSystemUi relies on this.
        if (container.getChildCount() > 0) {
            ((AdView) container.getChildAt(0)).destroy();
            container.removeAllViews();
        }
        if (size != null) {
            AdView adView = new AdView(container.getContext());
            adView.setAdUnitId(unit);
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
        return size != null;
    }
}
