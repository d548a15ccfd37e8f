/*
 * Creates a NativeAd from the ads library for the activity, loads it with itself as listener, and
 * on success fills the container with a sponsored headline and an open action. Load success and
 * failure are recorded in PreferenceStore. Only one ad is held at a time: load releases the
 * previous one, and release also empties the container.
 */
package screenads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.zambianewsapp.app.R;

import app.prefs.PreferenceStore;
import app.ui.support.AdActionClickListener;
import app.ui.support.PlayerActionClickListener;
import app.ui.support.ViewClickHandler;
import config.AppConfig;

/** Loads one native ad into a host's ad container and shows it there. */
public final class NativeAdController implements AdListener {
    public final Activity activity;
    public final ViewGroup container;
    /**
     * Null before load and after release; replaced on each load.
     */
    public NativeAd ad;

    public NativeAdController(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void load() {
        release();
        // The placement id is read from AppConfig under facebook_native_id on every load.
        ad = new NativeAd(activity, AppConfig.getInstance().getString("facebook_native_id"));
        // The result arrives through onAdLoaded or onError on this object.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(this).build());
    }

    public void release() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        // Emptied even when no ad is held, so every load starts from an empty container.
        container.removeAllViews();
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        // The headline and the action share one handler, each wired with kind 1 of a different
        // listener class.
        ViewClickHandler clicks = new ViewClickHandler(activity);
        TextView headline = new TextView(activity);
        headline.setText(R.string.ad_sponsored);
        headline.setOnClickListener(new AdActionClickListener(clicks, 1));
        TextView action = new TextView(activity);
        action.setText(R.string.ad_open);
        action.setOnClickListener(new PlayerActionClickListener(clicks, 1));
        container.addView(headline);
        container.addView(action);
        PreferenceStore.markNativeAdLoaded(activity);
    }

    @Override
    public void onError(Ad failed, String message) {
        // Only the failure is recorded; the container stays as release left it, empty.
        PreferenceStore.markNativeAdFailed(activity);
    }
}
