// Stand-in for the Google Mobile Ads rewarded ad: keeps the last load and reports no fill; shows nothing, grants nothing.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public static String lastUnitId;
    public static RewardedAdLoadCallback lastCallback;
    public OnUserEarnedRewardListener rewardListener;

    public static void load(Context context, String unitId, AdRequest request, RewardedAdLoadCallback callback) {
        lastUnitId = unitId;
        lastCallback = callback;
        // Always posts a failure, never a loaded ad, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(callback::onAdFailedToLoad);
    }

    /**
     * Only stores the listener; no reward fires.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        rewardListener = listener;
    }
}
