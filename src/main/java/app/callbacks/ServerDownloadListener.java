/*
 * Passes each non-empty download url the WebView reports to the owner's handleDownloadUrl; null or
 * empty urls are dropped, and any exception thrown by the handler is swallowed.
 */
package app.callbacks;

import android.text.TextUtils;
import android.webkit.DownloadListener;

public final class ServerDownloadListener implements DownloadListener {
    public final StreamPlayerActivity owner;

    public ServerDownloadListener(StreamPlayerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            if (!TextUtils.isEmpty(downloadUrl)) {
                owner.handleDownloadUrl(downloadUrl);
            }
        } catch (Exception e) {}
    }
}
