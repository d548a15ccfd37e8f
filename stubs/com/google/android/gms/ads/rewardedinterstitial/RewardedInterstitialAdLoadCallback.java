// Stand-in for the Google Mobile Ads rewarded interstitial load callback.
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAdLoadCallback {
    public abstract void onAdLoaded(RewardedInterstitialAd ad);

    /**
     * The SDK passes a LoadAdError.
     */
    public abstract void onAdFailedToLoad();
}
