// Stand-in for the Google Mobile Ads interstitial: keeps the last load request; fills and shows nothing by itself.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    public static String lastUnitId;
    public static InterstitialAdLoadCallback lastCallback;
    private final String adUnitId;
    private FullScreenContentCallback callback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only records its arguments; unlike the SDK, no load result is ever delivered.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        lastUnitId = adUnitId;
        lastCallback = loadCallback;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    /**
     * Shows nothing and fires no callbacks.
     */
    public void show(Activity activity) {
    }
}
