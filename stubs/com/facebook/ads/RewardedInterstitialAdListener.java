// Stand-in for the Audience Network rewarded interstitial listener.
package com.facebook.ads;

public interface RewardedInterstitialAdListener extends AdListener {
    void onRewardedInterstitialCompleted();
}
