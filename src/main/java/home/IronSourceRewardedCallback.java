/*
 * Bridges an IronSource LevelPlay rewarded video to RewardedAdFragment. Ready and failed both
 * clear its spinner, a ready ad is shown for the stored placement only while the fragment is
 * attached, and a reward goes to the fragment's reward callback.
 */
package home;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

public final class IronSourceRewardedCallback implements LevelPlayRewardedVideoManualListener {
    private final RewardedAdFragment host;
    public final String placement;

    public IronSourceRewardedCallback(RewardedAdFragment host, String placement) {
        this.host = host;
        this.placement = placement;
    }

    @Override
    public void onAdReady() {
        host.onLoadFinished();
        if (host.isAdded()) {
            IronSource.showRewardedVideo(placement);
        }
    }

    @Override
    public void onAdLoadFailed() {
        host.onLoadFinished();
    }

    @Override
    public void onAdRewarded() {
        host.reward.onVideoCompleted();
    }
}
