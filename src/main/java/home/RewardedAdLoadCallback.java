/*
 * Receives a Google rewarded ad load result for RewardedAdFragment. Both outcomes clear the
 * spinner, a loaded ad is shown at once if the fragment is attached, and the earned reward goes to
 * the fragment's reward callback.
 */
package home;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback implements OnUserEarnedRewardListener {
    private final RewardedAdFragment host;

    public RewardedAdLoadCallback(RewardedAdFragment host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // Left on the host when the fragment is detached, so the loaded ad is not dropped.
        host.rewardedAd = ad;
        host.onLoadFinished();
        if (host.isAdded()) {
            ad.show(host.requireActivity(), this);
            // A shown ad can't be shown again: the next Watch loads a new one.
            host.rewardedAd = null;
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
