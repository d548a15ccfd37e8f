// Stand-in for the ironSource manual-load rewarded video listener.
package com.ironsource.mediationsdk.sdk;

public interface LevelPlayRewardedVideoManualListener {
    void onAdReady();

    void onAdLoadFailed();

    void onAdRewarded();
}
