/*
 * Handles downloads started in the module WebView. A non-empty url is kept in pendingDownloadUrl
 * when an interstitial ad is shown, and the interstitial-closed branch of PrefChangeListener opens
 * it later; otherwise it is opened at once with ActivityFinisher.openUrl. Empty urls are ignored
 * and any exception is swallowed.
 */
package app.callbacks;

import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.zambianewsapp.app.ui.activities.modules.ModuleWebViewActivity;

import app.prefs.ActivityFinisher;

public final class WebViewDownloadListener implements DownloadListener {
    public final ModuleWebViewActivity activity;

    public WebViewDownloadListener(ModuleWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            if (!TextUtils.isEmpty(downloadUrl)) {
                if (this.activity.showInterstitialAd(this.activity, this.activity.getInterstitialAdUnitId())) {
                    //  The url is opened once the interstitial ad is closed
                    this.activity.pendingDownloadUrl = downloadUrl;
                } else {
                    ActivityFinisher.openUrl(this.activity, downloadUrl);
                }
            }
        } catch (Exception e) {
        }
    }
}
