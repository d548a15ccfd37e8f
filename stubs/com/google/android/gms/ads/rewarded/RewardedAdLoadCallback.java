// Stand-in for the Google Mobile Ads rewarded load callback.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public abstract void onAdLoaded(RewardedAd ad);

    /**
     * The SDK passes a LoadAdError here.
     */
    public abstract void onAdFailedToLoad();
}
