/*
 * Runs a WebView with JavaScript, a download listener and a long-click listener, along with an
 * interstitial ad loaded at start and a banner. Every link tap leaves the WebView: the url opens
 * in another app, or is kept in pendingExternalUrl while an interstitial shows. A chrome client
 * moves full-screen video into a separate container, and back closes that before leaving the page.
 * Leaving the page may show an interstitial first.
 */
package com.zambianewsapp.app.ui.activities.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zambianewsapp.app.R;

import app.async.WebLoadRunnable;
import app.callbacks.AdHelper;
import app.callbacks.ModuleWebViewLongClickListener;
import app.callbacks.PrefChangeListener;
import app.callbacks.WebViewDownloadListener;
import app.callbacks2.SwitchingCallback;
import app.prefs.ActivityFinisher;
import app.prefs.PreferenceStore;
import config.AppConfig;

/** A module's web page: its url, or its HTML on the url's host. */
public class ModuleWebViewActivity extends Activity {
    public WebView webView;
    public boolean isLeavingPage;
    public String pendingExternalUrl;
    public String pendingDownloadUrl;
    public int savedUiVisibility;
    public int savedNavigationColor;
    public int savedOrientation;
    public boolean isFullscreen;
    private ViewGroup customViewContainer;
    private ViewGroup banner;
    private WebChromeClient chromeClient;
    private PrefChangeListener prefListener;

    /**
     * onCreate reads these extras back; when html is present it is used instead of url.
     */
    public static Intent newIntent(Context context, String url, String html) {
        return new Intent(context, ModuleWebViewActivity.class).putExtra("url", url).putExtra("html", html);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_module);
        webView = findViewById(R.id.web_view);
        customViewContainer = findViewById(R.id.web_custom_view);
        banner = findViewById(R.id.web_banner);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setDownloadListener(new WebViewDownloadListener(this));
        webView.setOnLongClickListener(new ModuleWebViewLongClickListener());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // If an interstitial can be shown, it is shown and the url is only stored, not
                // opened.
                if (showInterstitialAd(ModuleWebViewActivity.this, getInterstitialAdUnitId())) {
                    pendingExternalUrl = url;
                } else {
                    ActivityFinisher.openUrl(ModuleWebViewActivity.this, url);
                }
                // Always returns true, so the WebView itself never navigates away from the loaded
                // page.
                return true;
            }
        });
        chromeClient = new WebChromeClient() {
            private CustomViewCallback callback;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                this.callback = callback;
                customViewContainer.addView(view);
                customViewContainer.setVisibility(View.VISIBLE);
                new SwitchingCallback(ModuleWebViewActivity.this, 12).setFullscreen(true);
            }

            @Override
            public void onHideCustomView() {
                // Makes a second hide, or a hide with no custom view showing, return without doing
                // anything.
                if (callback == null) {
                    return;
                }
                customViewContainer.removeAllViews();
                customViewContainer.setVisibility(View.GONE);
                // Tells the page only after the container is cleared, then drops the callback so a
                // later call returns early.
                callback.onCustomViewHidden();
                callback = null;
                new SwitchingCallback(ModuleWebViewActivity.this, 12).setFullscreen(false);
            }
        };
        webView.setWebChromeClient(chromeClient);
        // Registered here and removed in onDestroy, using the same listener instance.
        prefListener = new PrefChangeListener(this, 0);
        PreferenceStore.registerPreferenceListener(this, prefListener);
        // Loaded before any link tap or back press can try to show it.
        loadInterstitialAd(getInterstitialAdUnitId());
        showNormalBanner();
        String url = getIntent().getStringExtra("url");
        String html = getIntent().getStringExtra("html");
        // html takes precedence; if neither extra is set, nothing is loaded.
        if (html != null) {
            // Posted to the WebView's queue, so the HTML loads after onCreate returns.
            webView.post(new WebLoadRunnable(this, url, html, 2));
        } else if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // While isFullscreen is set, back hides the custom view instead of leaving the page.
        if (isFullscreen) {
            chromeClient.onHideCustomView();
        } else {
            finishScreen(false);
        }
    }

    /** Unless now, an interstitial shown first ends the page when it closes. */
    public void finishScreen(boolean now) {
        // Set before the interstitial is tried, so it stays true while the page waits for the ad
        // to close.
        isLeavingPage = true;
        if (now || !showInterstitialAd(this, getInterstitialAdUnitId())) {
            finish();
        }
    }

    public void loadInterstitialAd(String unitId) {
        AdHelper.loadInterstitial(this, unitId);
    }

    public String getInterstitialAdUnitId() {
        return AdHelper.interstitialUnitId();
    }

    public boolean showInterstitialAd(Activity activity, String unitId) {
        return AdHelper.showInterstitial(activity, unitId);
    }

    public void loadBannerAd(String unit, String size) {
        AdHelper.loadBanner(banner, unit, size);
    }

    /** Keeps the banner above the fullscreen view. */
    public void updateBannerLayout() {
        banner.bringToFront();
    }

    public void showBannerAd() {
        // A banner container with nothing added to it stays hidden.
        if (banner.getChildCount() > 0) {
            banner.setVisibility(View.VISIBLE);
        }
    }

    public void hideBannerAd() {
        banner.setVisibility(View.GONE);
    }

    public void showNormalBanner() {
        // The unit id comes from the app config's default_banner_ads_module_webview key, and
        // AdHelper gives the size for that unit.
        String unit = AppConfig.getInstance().getString("default_banner_ads_module_webview");
        loadBannerAd(unit, AdHelper.bannerSize(unit));
        updateBannerLayout();
        showBannerAd();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener before destroying the WebView, and does both before the base
        // onDestroy.
        PreferenceStore.unregisterPreferenceListener(this, prefListener);
        webView.destroy();
        super.onDestroy();
    }
}
