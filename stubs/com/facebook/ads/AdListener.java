// Stand-in for the Audience Network ad listener.
package com.facebook.ads;

/**
 * The real onError takes an AdError, not a String, and the real listener also has onAdClicked and
 * onLoggingImpression.
 */
public interface AdListener {
    void onError(Ad ad, String message);

    void onAdLoaded(Ad ad);
}
