/*
 * Bridges a Facebook rewarded interstitial to RewardedAdFragment. Loading or failing clears its
 * spinner, a loaded ad is shown only while the fragment is attached, and completion goes to the
 * fragment's reward callback.
 */
package home;

import com.facebook.ads.Ad;
import com.facebook.ads.RewardedInterstitialAdListener;

public final class FacebookRewardedInterstitialCallback implements RewardedInterstitialAdListener {
    private final RewardedAdFragment host;

    public FacebookRewardedInterstitialCallback(RewardedAdFragment host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        host.onLoadFinished();
        if (host.isAdded()) {
            ad.show();
        }
    }

    @Override
    public void onError(Ad ad, String message) {
        host.onLoadFinished();
    }

    @Override
    public void onRewardedInterstitialCompleted() {
        host.reward.onVideoCompleted();
    }
}
