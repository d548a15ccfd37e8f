/*
 * Shows a received StartAppAd only while RewardedAdFragment is attached, after setting the
 * fragment's reward callback as its video listener so completion is reported. Either outcome
 * clears the spinner.
 */
package home;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppRewardedCallback implements AdEventListener {
    private final RewardedAdFragment host;

    public StartAppRewardedCallback(RewardedAdFragment host) {
        this.host = host;
    }

    @Override
    public void onReceiveAd(StartAppAd ad) {
        host.onLoadFinished();
        if (host.isAdded()) {
            ad.setVideoListener(host.reward);
            ad.showAd();
        }
    }

    @Override
    public void onFailedToReceiveAd(StartAppAd ad) {
        host.onLoadFinished();
    }
}
