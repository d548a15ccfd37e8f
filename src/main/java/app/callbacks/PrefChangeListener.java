/*
 * Routes shared-preference changes to one screen, chosen by kind: 0 is a ModuleWebViewActivity, 1
 * to 7 are particular fragments, and any other kind is treated as a MuvModuleFragment. Each branch
 * casts target to its type, ignores keys outside its own short list, and reacts by loading, hiding
 * or showing ads, scrolling a list, reloading a module or rebuilding the options menu. Deferred
 * work is posted to the main looper as a task object, some with zero delay and some with the
 * temporary-hide-ad delay from AdTimings. kind and target must agree, or the cast throws
 * ClassCastException.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import categories.EntriesCategoryFragment;
import config.AppConfig;
import details.ContentAdHostFragment;
import feeds.EntryListFragment;
import modules.AdHostFragment;
import modules.FragmentTask;
import modules.MubModuleFragment;
import app.prefs.ActivityFinisher;
import prefs.AdTimings;
import app.prefs.PreferenceStore;
import videos.FeedListFragment;
import videos.MuvModuleFragment;
import videos.NativeAdHostFragment;
import tasks.AdHostShowTask;
import tasks.CategoryAdTask;
import tasks.ContentAdShowTask;
import tasks.DelayedUiTask;
import tasks.FinishScreenTask;
import tasks.PendingModuleTask;

import com.zambianewsapp.app.ui.activities.modules.ModuleWebViewActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Picks the branch in onSharedPreferenceChanged; any value other than 0 to 7 falls to the
     * MuvModuleFragment branch.
     */
    public final int kind;
    /**
     * The screen the chosen branch acts on; it must be an instance of the type that branch casts
     * to.
     */
    public final Object target;

    public PrefChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (kind) {
            case 0:
                ModuleWebViewActivity activity = (ModuleWebViewActivity) target;
                // Only these four keys reach the inner switch. Unlike several fragment branches,
                // no added or detached check is made first.
                String[] webViewKeys = {
                        "is_temporary_hide_ad",
                        "on_interstitial_ad_opened",
                        "on_interstitial_ad_closed",
                        "on_interstitial_ad_failed",
                };
                // A null key matches no entry in the list, so the string switch below, which
                // throws on a null key, is never reached with one.
                if (Arrays.asList(webViewKeys).contains(key)) {
                    {
                        switch (key) {
                            case "on_interstitial_ad_closed":
                                // isLeavingPage splits the close handling: when leaving, a
                                // FinishScreenTask built with 23 is posted for 50 ms later; when
                                // staying, the next interstitial is requested and then the pending
                                // external url, else the pending download url, else
                                // finishScreen(true) is handled.
                                if (activity.isLeavingPage) {
                                    new Handler(Looper.getMainLooper()).postDelayed(new FinishScreenTask(activity, 23), TimeUnit.MILLISECONDS.toMillis(50));
                                } else {
                                    activity.loadInterstitialAd(activity.getInterstitialAdUnitId());
                                    if (!TextUtils.isEmpty(activity.pendingExternalUrl)) {
                                        // Held in a local so the same url is written back when
                                        // another ad is shown.
                                        String externalUrl = activity.pendingExternalUrl;
                                        //  The url stays pending while the next interstitial ad is shown
                                        if (activity.showInterstitialAd(activity, activity.getInterstitialAdUnitId())) {
                                            activity.pendingExternalUrl = externalUrl;
                                        } else {
                                            // With no ad shown, the url is opened at once and
                                            // cleared, so a later ad close does not open it again.
                                            ActivityFinisher.openUrl(activity, externalUrl);
                                            activity.pendingExternalUrl = null;
                                        }
                                    } else if (!TextUtils.isEmpty(activity.pendingDownloadUrl)) {
                                        // The download url is the one WebViewDownloadListener
                                        // stored when it showed an ad; it is opened and cleared
                                        // the same way.
                                        ActivityFinisher.openUrl(activity, activity.pendingDownloadUrl);
                                        activity.pendingDownloadUrl = null;

                                    } else {
                                        activity.finishScreen(true);
                                    }
                                }
                                break;
                            case "on_interstitial_ad_opened":
                                // Once an ad opens, a page being left is swapped for about:blank;
                                // otherwise only its current load is stopped.
                                WebView webView = activity.webView;
                                if (webView != null) {
                                    if (activity.isLeavingPage)
                                        webView.loadUrl("about:blank");
                                    else
                                        webView.stopLoading();
                                }
                                break;
                            // A failed ad is followed straight away by a new load request for the
                            // same unit id.
                            case "on_interstitial_ad_failed":
                                activity.loadInterstitialAd(activity.getInterstitialAdUnitId());
                                break;
                            case "is_temporary_hide_ad":
                                // Here a true hide flag loads, lays out and shows the fullscreen
                                // banner from AppConfig, and a false one hides the banner and
                                // schedules DelayedUiTask with 19; the fragment branches react the
                                // other way round, hiding their ad views on true.
                                if (PreferenceStore.isTemporaryHideAd(activity)) {
                                    String fullscreenBannerUnit = AppConfig.getInstance().getString("default_banner_ads_fullscreen_module_webview");
                                    activity.loadBannerAd(fullscreenBannerUnit, AdHelper.bannerSize(fullscreenBannerUnit));
                                    activity.updateBannerLayout();
                                    activity.showBannerAd();
                                    break;
                                } else {
                                    activity.hideBannerAd();
                                    // toMillis on MILLISECONDS returns its argument as is, so the
                                    // post waits exactly this many milliseconds.
                                    final long delay = AdTimings.getTemporaryHideAdDelay();
                                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedUiTask(activity, 19),
                                            TimeUnit.MILLISECONDS.toMillis(delay));
                                }
                                break;
                        }
                    }
                }
                break;
            case 1:
                EntryListFragment entryListFragment = (EntryListFragment) target;
                String[] entryListKeys = {
                        "scroll_entry_list_to_top",
                };
                // Like the other fragment branches, this acts only while the fragment is added and
                // neither removing nor detached. A change that arrives at any other time is dropped,
                // not queued.
                if (entryListFragment.isAdded() && !entryListFragment.mRemoving && !entryListFragment.mDetached && Arrays.asList(entryListKeys).contains(key)) {
                    // A null recyclerView skips the scroll with no error.
                    if ("scroll_entry_list_to_top".equals(key)) {
                        if (entryListFragment.recyclerView != null) {
                            entryListFragment.recyclerView.scrollToPosition(0);
                        }
                    }
                }
                break;
            case 2:
                // No lifecycle check here; requireContext on the hide-flag path throws
                // IllegalStateException if the fragment is not attached to a context.
                ContentAdHostFragment contentAdFragment = (ContentAdHostFragment) target;
                String[] contentAdKeys = {
                        "is_temporary_hide_ad",
                        "refresh_native_ad",
                };
                if (Arrays.asList(contentAdKeys).contains(key)) {
                    {
                        switch (key) {
                            case "refresh_native_ad":
                                contentAdFragment.refreshNativeAd();
                                break;
                            case "is_temporary_hide_ad":
                                // True hides the ad views at once; false posts ContentAdShowTask
                                // with 26 after the temporary-hide delay instead of acting now.
                                if (PreferenceStore.isTemporaryHideAd(contentAdFragment.requireContext())) {
                                    contentAdFragment.hideAdViews();
                                } else {
                                    final long delay = AdTimings.getTemporaryHideAdDelay();
                                    new Handler(Looper.getMainLooper()).postDelayed(new ContentAdShowTask(contentAdFragment, 26),
                                            TimeUnit.MILLISECONDS.toMillis(delay));
                                }
                                break;
                        }
                    }
                }
                break;
            case 3:
                // On an ad close with non-empty pendingExtras, the premium flag is stored as true
                // and CategoryAdTask with 19 is posted with zero delay, so it runs on a later
                // main-looper pass, after this callback has returned.
                EntriesCategoryFragment categoryFragment = (EntriesCategoryFragment) target;
                String[] categoryKeys = {
                        "on_interstitial_ad_closed",
                };
                if (categoryFragment.isAdded() && !categoryFragment.mRemoving && !categoryFragment.mDetached && Arrays.asList(categoryKeys).contains(key)) {
                    if ("on_interstitial_ad_closed".equals(key)) {
                        if (categoryFragment.pendingExtras != null && !categoryFragment.pendingExtras.isEmpty()) {
                            PreferenceStore.setHasPremium(categoryFragment.requireContext(), true);
                            new Handler(Looper.getMainLooper()).postDelayed(new CategoryAdTask(categoryFragment, 19),
                                    TimeUnit.MILLISECONDS.toMillis(0));
                        }
                    }
                }
                break;
            case 4:
                // Same handling as the ContentAdHostFragment branch, with AdHostShowTask built
                // with 18 as the delayed task.
                AdHostFragment adFragment = (AdHostFragment) target;
                String[] adHostKeys = {
                        "is_temporary_hide_ad",
                        "refresh_native_ad",
                };
                if (Arrays.asList(adHostKeys).contains(key)) {
                    {
                        switch (key) {
                            case "refresh_native_ad":
                                adFragment.refreshNativeAd();
                                break;
                            case "is_temporary_hide_ad":
                                if (PreferenceStore.isTemporaryHideAd(adFragment.requireContext())) {
                                    adFragment.hideAdViews();
                                } else {
                                    final long delay = AdTimings.getTemporaryHideAdDelay();
                                    new Handler(Looper.getMainLooper()).postDelayed(new AdHostShowTask(adFragment, 18),
                                            TimeUnit.MILLISECONDS.toMillis(delay));
                                }
                                break;
                        }
                    }
                }
                break;
            case 5:
                // The version key reloads the module, has_saved_mub rebuilds the options menu, and
                // an ad close posts PendingModuleTask with 23 only while pendingModule is set.
                MubModuleFragment mubModuleFragment = (MubModuleFragment) target;
                String[] mubKeys = {
                        "module_mub_json_version",
                        "has_saved_mub",
                        "on_interstitial_ad_closed",
                };
                if (mubModuleFragment.isAdded() && !mubModuleFragment.mRemoving && !mubModuleFragment.mDetached && Arrays.asList(mubKeys).contains(key)) {
                    switch (key) {
                        case "on_interstitial_ad_closed":
                            if (mubModuleFragment.pendingModule != null) {
                                new Handler(Looper.getMainLooper()).postDelayed(new PendingModuleTask(mubModuleFragment, 23),
                                        TimeUnit.MILLISECONDS.toMillis(0));
                            }
                            break;
                        case "module_mub_json_version":
                            mubModuleFragment.reloadModule();
                            break;
                        case "has_saved_mub":
                            // isAdded in the check above means requireActivity has an activity to
                            // return here.
                            mubModuleFragment.requireActivity().invalidateOptionsMenu();
                            break;
                    }
                }
                break;
            case 6:
                // Same handling as the other native-ad branches, except the delayed task is a
                // CategoryAdTask built with 21.
                NativeAdHostFragment nativeAdFragment = (NativeAdHostFragment) target;
                String[] nativeAdKeys = {
                        "is_temporary_hide_ad",
                        "refresh_native_ad",
                };
                if (Arrays.asList(nativeAdKeys).contains(key)) {
                    {
                        switch (key) {
                            case "refresh_native_ad":
                                nativeAdFragment.refreshNativeAd();
                                break;
                            case "is_temporary_hide_ad":
                                if (PreferenceStore.isTemporaryHideAd(nativeAdFragment.requireContext())) {
                                    nativeAdFragment.hideAdViews();
                                } else {
                                    final long delay = AdTimings.getTemporaryHideAdDelay();
                                    new Handler(Looper.getMainLooper()).postDelayed(new CategoryAdTask(nativeAdFragment, 21),
                                            TimeUnit.MILLISECONDS.toMillis(delay));
                                }
                                break;
                        }
                    }
                }
                break;
            case 7:
                // pref_toolbar_clicked scrolls the feed to its top; an ad close with non-empty
                // pendingExtras stores the premium flag and posts FragmentTask with 7 at zero
                // delay, as the category branch does.
                FeedListFragment feedListFragment = (FeedListFragment) target;
                String[] feedListKeys = {
                        "pref_toolbar_clicked",
                        "on_interstitial_ad_closed",
                };
                if (feedListFragment.isAdded() && !feedListFragment.mRemoving && !feedListFragment.mDetached && Arrays.asList(feedListKeys).contains(key)) {
                    switch (key) {
                        case "pref_toolbar_clicked":
                            if (feedListFragment.recyclerView != null) {
                                feedListFragment.recyclerView.scrollToPosition(0);
                            }
                            break;
                        case "on_interstitial_ad_closed":
                            if (feedListFragment.pendingExtras != null && !feedListFragment.pendingExtras.isEmpty()) {
                                PreferenceStore.setHasPremium(feedListFragment.requireContext(), true);
                                new Handler(Looper.getMainLooper()).postDelayed(new FragmentTask(feedListFragment, 7),
                                        TimeUnit.MILLISECONDS.toMillis(0));
                            }
                            break;
                    }
                }
                break;
            default:
                // Reached by every kind other than 0 to 7.
                MuvModuleFragment muvModuleFragment = (MuvModuleFragment) target;
                String[] muvKeys = {
                        "module_muv_json_version",
                        "is_show_muv_title",
                        "has_saved_muv",
                        "on_interstitial_ad_closed",
                };
                if (muvModuleFragment.isAdded() && !muvModuleFragment.mRemoving && !muvModuleFragment.mDetached && Arrays.asList(muvKeys).contains(key)) {
                    switch (key) {
                        case "on_interstitial_ad_closed":
                            if (muvModuleFragment.pendingModule != null) {
                                new Handler(Looper.getMainLooper()).postDelayed(new PendingModuleTask(muvModuleFragment, 24),
                                        TimeUnit.MILLISECONDS.toMillis(0));
                            }
                            break;
                        case "module_muv_json_version":
                            muvModuleFragment.reloadModule();
                            break;
                        // The title key both reloads the module and rebuilds the menu, while the
                        // version key only reloads and has_saved_muv only rebuilds the menu.
                        case "is_show_muv_title":
                            muvModuleFragment.reloadModule();
                            muvModuleFragment.requireActivity().invalidateOptionsMenu();
                            break;
                        case "has_saved_muv":
                            muvModuleFragment.requireActivity().invalidateOptionsMenu();
                            break;
                    }
                }
                break;
        }
    }
}
