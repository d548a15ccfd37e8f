/*
 * Bridges a Facebook rewarded video to RewardedAdFragment. Success and error both end the load,
 * the ad shows only if the fragment is still attached, and a finished video reports to the reward
 * callback.
 */
package home;

import com.facebook.ads.Ad;
import com.facebook.ads.RewardedVideoAdListener;

public final class FacebookRewardedVideoCallback implements RewardedVideoAdListener {
    private final RewardedAdFragment host;

    public FacebookRewardedVideoCallback(RewardedAdFragment host) {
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
    public void onRewardedVideoCompleted() {
        host.reward.onVideoCompleted();
    }
}
