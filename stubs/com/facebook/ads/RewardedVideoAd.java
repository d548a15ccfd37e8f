// Stand-in for the Audience Network rewarded video (see Ad).
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends Ad {
    /**
     * This stub drops the context, unlike the real Audience Network RewardedVideoAd, which uses
     * it.
     */
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public Builder<RewardedVideoLoadAdConfig> buildLoadAdConfig() {
        return new Builder<>(new RewardedVideoLoadAdConfig());
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        load(config);
    }

    public static class RewardedVideoLoadAdConfig extends LoadAdConfig {
    }
}
