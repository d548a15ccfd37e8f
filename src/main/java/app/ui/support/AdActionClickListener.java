/*
 * Runs one of several click actions, chosen by the int kind given at construction, against a
 * target object that each branch casts to the type it expects. A kind paired with the wrong target
 * type throws ClassCastException only when the view is clicked. Kind 3 requests a rewarded ad: it
 * reads the provider and ad type from AppConfig, stores the new ad object on the
 * RewardedAdFragment, sets its loading flag, shows its progress bar and passes the result to a
 * load callback bound to that fragment.
 */
package app.ui.support;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.media3.ui.PlayerControlView;

import config.AppConfig;

import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.zambianewsapp.app.R;

import modules.AdHostFragment;
import app.ads.AdSettingsFragment;

import home.FacebookRewardedInterstitialCallback;
import home.FacebookRewardedVideoCallback;
import home.IronSourceRewardedCallback;
import home.RewardedAdFragment;
import home.RewardedAdLoadCallback;
import home.RewardedInterstitialLoadCallback;
import home.StartAppRewardedCallback;

import videos.NativeAdHostFragment;
import screenads.NativeAdController;

import share.ShareDialogFragment;
import sharing.ShareTarget;

public final class AdActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 5 have their own case, and any other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; it is cast to that branch's expected type without any
     * check.
     */
    public final Object target;

    public AdActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerControlView host0 = (PlayerControlView) target;
                host0.onSettingButtonClicked();
                return;
            case 1:
                ViewClickHandler host1 = (ViewClickHandler) target;
                ViewClickHandler.handle(host1, v);
                return;
            case 2:
                ShareDialogFragment host2 = (ShareDialogFragment) target;
                // Shares the fragment's item to the Facebook target and then closes the dialog;
                // getDialog returns null when the fragment is not showing as a dialog, so the
                // dismiss is guarded.
                host2.shareTo(host2.requireActivity(), host2.shareItem, ShareTarget.FACEBOOK);
                Dialog d2 = host2.getDialog();
                if (d2 != null) {
                    d2.dismiss();
                }
                return;
            case 3:
                RewardedAdFragment host3 = (RewardedAdFragment) target;
                // While a load is already in progress the click does nothing, so taps repeated
                // during a load start no second request.
                if (host3.loading) {
                    return;
                }
                AppConfig config = AppConfig.getInstance();
                String provider = config.getString("default_rewarded_ads");
                int i = -1;
                // Any other provider value leaves i at -1 and takes the AdMob path. A null provider
                // throws here.
                switch (provider) {
                    case "startIO":
                        i = 0;
                        break;
                    case "ironSource":
                        i = 1;
                        break;
                    case "facebook":
                        i = 2;
                        break;
                }
                // The StartApp path always builds a new StartAppAd, replacing any earlier one held
                // by the fragment, and loads it in rewarded video mode.
                if (i == 0) {
                    host3.loading = true;
                    host3.progressBar.setVisibility(View.VISIBLE);
                    host3.startAppAd = new StartAppAd(host3.requireActivity());
                    host3.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppRewardedCallback(host3));
                } else if (i != 1) {
                    if (i != 2) {
                        String type = AppConfig.getInstance().getString("default_rewarded_ad_type");
                        // The AdMob path uses a rewarded interstitial only for the exact type
                        // value "rewarded_interstitial" and a rewarded video for any other value;
                        // a null type throws here.
                        if (type.equals("rewarded_interstitial")) {
                            // When an ad is already cached, nothing is requested and neither the
                            // loading flag nor the progress bar changes; updateLoadingState still
                            // runs below.
                            if (host3.rewardedInterstitialAd == null) {
                                String rewarded = AppConfig.getInstance().getString("admob_rewarded_interstitial_id");
                                if (TextUtils.isEmpty(rewarded)) {
                                    // A null or empty configured id is replaced by a fixed
                                    // placeholder unit id.
                                    rewarded = "YOUR_ADMOB_REWARDED_INTERSTITIAL_ID";
                                }
                                host3.loading = true;
                                host3.progressBar.setVisibility(View.VISIBLE);
                                AdRequest adRequest = new AdRequest.Builder().build();
                                RewardedInterstitialAd.load(host3.requireContext(), rewarded, adRequest, new RewardedInterstitialLoadCallback(host3));
                            }
                        } else {
                            if (host3.rewardedAd == null) {
                                String rewarded = AppConfig.getInstance().getString("admob_rewarded_video_id");
                                if (TextUtils.isEmpty(rewarded)) {
                                    rewarded = "YOUR_ADMOB_REWARDED_VIDEO_ID";
                                }
                                host3.loading = true;
                                host3.progressBar.setVisibility(View.VISIBLE);
                                AdRequest adRequest = new AdRequest.Builder().build();
                                RewardedAd.load(host3.requireContext(), rewarded, adRequest, new RewardedAdLoadCallback(host3));
                            }
                        }
                    } else {
                        AppConfig config2 = AppConfig.getInstance();
                        String type = config2.getString("default_rewarded_ad_type");
                        if (type.equals("rewarded_interstitial")) {
                            // Any earlier Facebook ad is destroyed and cleared before a new one is
                            // built, so each click that gets here starts a fresh load.
                            if (host3.facebookInterstitialAd != null) {
                                host3.facebookInterstitialAd.destroy();
                                host3.facebookInterstitialAd = null;
                            }
                            host3.loading = true;
                            host3.progressBar.setVisibility(View.VISIBLE);
                            String rewarded = AppConfig.getInstance().getString("facebook_rewarded_interstitial_id");
                            // A null id from config becomes an empty string before it reaches the
                            // ad constructor.
                            rewarded = TextUtils.isEmpty(rewarded) ? "" : rewarded;
                            host3.facebookInterstitialAd = new com.facebook.ads.RewardedInterstitialAd(host3.requireContext(), rewarded);
                            FacebookRewardedInterstitialCallback adListener = new FacebookRewardedInterstitialCallback(host3);
                            com.facebook.ads.RewardedInterstitialAd.RewardedInterstitialLoadAdConfig loadAdConfig
                                    = host3.facebookInterstitialAd.buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .withFailOnCacheFailureEnabled(true)
                                    .build();
                            host3.facebookInterstitialAd.loadAd(loadAdConfig);
                        } else {
                            if (host3.facebookVideoAd != null) {
                                host3.facebookVideoAd.destroy();
                                host3.facebookVideoAd = null;
                            }
                            host3.loading = true;
                            host3.progressBar.setVisibility(View.VISIBLE);
                            String rewarded = AppConfig.getInstance().getString("facebook_rewarded_video_id");
                            rewarded = TextUtils.isEmpty(rewarded) ? "" : rewarded;
                            host3.facebookVideoAd = new RewardedVideoAd(host3.requireContext(), rewarded);
                            FacebookRewardedVideoCallback adListener = new FacebookRewardedVideoCallback(host3);
                            RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig
                                    = host3.facebookVideoAd.buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .withFailOnCacheFailureEnabled(true)
                                    .build();
                            host3.facebookVideoAd.loadAd(loadAdConfig);
                        }
                    }
                } else {
                    // The configured id goes only to IronSourceRewardedCallback, not to the
                    // IronSource calls. The manual listener is set before init and the load, so it
                    // is in place for their events. The load starts only when no rewarded video is
                    // available yet.
                    String rewarded = AppConfig.getInstance().getString("ironSource_rewarded_video_id");
                    rewarded = TextUtils.isEmpty(rewarded) ? "" : rewarded;
                    Context context = host3.requireActivity();
                    host3.loading = true;
                    host3.progressBar.setVisibility(View.VISIBLE);
                    IronSource.setLevelPlayRewardedVideoManualListener(new IronSourceRewardedCallback(host3, rewarded));

                    IronSource.init(context, context.getString(R.string.ironsource_app_key), IronSource.AD_UNIT.REWARDED_VIDEO);
                    boolean available = IronSource.isRewardedVideoAvailable();
                    if (!available) {
                        IronSource.loadRewardedVideo();
                    }
                }
                // This runs on every path past the loading check, including an AdMob click that
                // loaded nothing because an ad was already cached.
                host3.updateLoadingState();
                return;
            case 4:
                AdHostFragment host4 = (AdHostFragment) target;
                NativeAdController controller = host4.adController;
                // A null controller means there is nothing to release, and the click does nothing.
                if (controller != null) {
                    controller.release();
                }
                return;
            case 5:
                AdSettingsFragment host5 = (AdSettingsFragment) target;
                host5.applySettings();
                return;
            default:
                // Reached by any kind other than 0 to 5, so the target must then be a
                // NativeAdHostFragment.
                NativeAdHostFragment host = (NativeAdHostFragment) target;
                NativeAdController controller1 = host.adController;
                if (controller1 != null) {
                    controller1.release();
                }
        }
    }
}
