// Stand-in for the Audience Network ad base: keeps the listener of a load and reports no fill; shows nothing, grants nothing.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    public final String placementId;
    public AdListener listener;
    public boolean shown;

    Ad(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Never fetches an ad, unlike the real SDK: it posts a No fill error, which is skipped if
     * destroy or a later load replaced the listener.
     */
    void load(LoadAdConfig config) {
        AdListener l = listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == l) {
                l.onError(this, "No fill");
            }
        });
    }

    public void show() {
        shown = true;
    }

    public void destroy() {
        listener = null;
    }

    public static class LoadAdConfig {
        AdListener listener;
    }

    public static final class Builder<C extends LoadAdConfig> {
        private final C config;

        Builder(C config) {
            this.config = config;
        }

        public Builder<C> withAdListener(AdListener listener) {
            config.listener = listener;
            return this;
        }

        public Builder<C> withFailOnCacheFailureEnabled(boolean enabled) {
            return this;
        }

        public C build() {
            return config;
        }
    }
}
