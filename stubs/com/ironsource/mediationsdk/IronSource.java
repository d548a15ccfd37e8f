// Stand-in for the ironSource SDK: keeps the listener and placement; a load reports no fill, nothing is shown or granted.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO }

    public static LevelPlayRewardedVideoManualListener listener;
    public static String appKey;
    public static String shownPlacement;

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener l) {
        listener = l;
    }

    public static void init(Context context, String key, AD_UNIT unit) {
        appKey = key;
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    /**
     * Always posts onAdLoadFailed, never onAdReady, unlike the SDK.
     */
    public static void loadRewardedVideo() {
        LevelPlayRewardedVideoManualListener l = listener;
        new Handler(Looper.getMainLooper()).post(l::onAdLoadFailed);
    }

    /**
     * Records the placement; nothing plays and onAdRewarded never fires.
     */
    public static void showRewardedVideo(String placement) {
        shownPlacement = placement;
    }
}
