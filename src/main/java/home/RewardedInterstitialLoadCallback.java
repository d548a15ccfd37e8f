/*
 * Receives a Google rewarded interstitial load result for RewardedAdFragment. Success or failure
 * ends the load, a loaded ad is shown straight away while the fragment is attached, and an earned
 * reward is passed to the fragment's reward callback.
 */
package home;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class RewardedInterstitialLoadCallback extends com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback implements OnUserEarnedRewardListener {
    private final RewardedAdFragment host;

    public RewardedInterstitialLoadCallback(RewardedAdFragment host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        // Stays on the host if the fragment is detached, so the loaded ad is not dropped.
        host.rewardedInterstitialAd = ad;
        host.onLoadFinished();
        if (host.isAdded()) {
            // This object is passed as the reward listener, so onUserEarnedReward below reports
            // the reward.
            ad.show(host.requireActivity(), this);
            // A shown ad can't be shown again: the next Watch loads a new one.
            host.rewardedInterstitialAd = null;
        }
    }

    @Override
    public void onAdFailedToLoad() {
        host.onLoadFinished();
    }

    @Override
    public void onUserEarnedReward() {
        host.reward.onVideoCompleted();
    }
}
