// Stand-in for the Audience Network rewarded interstitial (see Ad).
package com.facebook.ads;

import android.content.Context;

public class RewardedInterstitialAd extends Ad {
    /**
     * This stub drops the context, unlike the real Audience Network RewardedInterstitialAd, which
     * uses it.
     */
    public RewardedInterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public Builder<RewardedInterstitialLoadAdConfig> buildLoadAdConfig() {
        return new Builder<>(new RewardedInterstitialLoadAdConfig());
    }

    public void loadAd(RewardedInterstitialLoadAdConfig config) {
        load(config);
    }

    public static class RewardedInterstitialLoadAdConfig extends LoadAdConfig {
    }
}
