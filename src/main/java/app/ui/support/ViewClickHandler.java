/*
 * Records a native ad click in the preference store for the handler's activity, then asks for the
 * native ad to be refreshed.
 */
package app.ui.support;

import android.app.Activity;
import android.view.View;

import app.prefs.PreferenceStore;

/** Takes the clicks on a shown native ad's views: each counts as a native ad click. */
public final class ViewClickHandler {
    public final Activity activity;

    public ViewClickHandler(Activity activity) {
        this.activity = activity;
    }

    public static void handle(ViewClickHandler handler, View v) {
        PreferenceStore.markNativeAdClicked(handler.activity);
        // The open hosts load a new ad.
        PreferenceStore.markRefreshNativeAd(handler.activity);
    }
}
