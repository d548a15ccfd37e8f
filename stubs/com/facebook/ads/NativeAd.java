// Stand-in for the Audience Network native ad (see Ad).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends Ad {
    /**
     * This stub drops the context, unlike the real Audience Network NativeAd, which uses it.
     */
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public Builder<NativeLoadAdConfig> buildLoadAdConfig() {
        return new Builder<>(new NativeLoadAdConfig());
    }

    public void loadAd(NativeLoadAdConfig config) {
        load(config);
    }

    public static class NativeLoadAdConfig extends LoadAdConfig {
    }
}
