/*
 * Holds the state shared by the provider callbacks: a loading flag, the progress bar it drives and
 * the last ad object of each provider. The watch button goes to an AdActionClickListener with code
 * 3. Each callback ends a load through onLoadFinished and reports a reward through reward, a
 * SwitchingCallback with code 13.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.zambianewsapp.app.R;

import app.callbacks2.SwitchingCallback;
import app.ui.support.AdActionClickListener;
import app.ui.support.DialogClickListener;

/** Watching a rewarded ad of the configured provider grants premium. */
public final class RewardedAdFragment extends Fragment {
    /**
     * Drives progressBar through updateLoadingState; onLoadFinished is the only method here that
     * sets it back to false.
     */
    public boolean loading;
    public int retryCount;
    public View progressBar;
    public StartAppAd startAppAd;
    public RewardedAd rewardedAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public RewardedVideoAd facebookVideoAd;
    public com.facebook.ads.RewardedInterstitialAd facebookInterstitialAd;
    public final SwitchingCallback reward = new SwitchingCallback(this, 13);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ad_rewarded, parent, false);
        progressBar = view.findViewById(R.id.ad_progress);
        view.findViewById(R.id.ad_watch).setOnClickListener(new AdActionClickListener(this, 3));
        // 6: DialogClickListener's default branch.
        view.findViewById(R.id.ad_retry).setOnClickListener(new DialogClickListener(this, 6));
        // Syncs the bar on each new view, so a load still running when the view was rebuilt shows
        // its spinner again.
        updateLoadingState();
        return view;
    }

    public void updateLoadingState() {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void onLoadFinished() {
        loading = false;
        updateLoadingState();
    }
}
