// Stand-in for the Start.io ad: keeps its listeners; a load reports no fill, it plays nothing and completes no video.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd {
    public enum AdMode { REWARDED_VIDEO }

    public AdMode mode;
    public AdEventListener listener;
    public VideoListener videoListener;
    public boolean shown;

    public StartAppAd(Context context) {
    }

    /**
     * Always posts onFailedToReceiveAd, never onReceiveAd, unlike the SDK.
     */
    public void loadAd(AdMode mode, AdEventListener listener) {
        this.mode = mode;
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Only sets the flag; onVideoCompleted never fires.
     */
    public void showAd() {
        shown = true;
    }
}
