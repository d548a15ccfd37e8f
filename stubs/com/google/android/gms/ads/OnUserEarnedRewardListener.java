// Stand-in for the Google Mobile Ads reward listener.
package com.google.android.gms.ads;

/**
 * The SDK's method takes a RewardItem; this one takes none.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
