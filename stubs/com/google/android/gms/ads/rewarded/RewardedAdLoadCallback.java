// Stand-in for the ads SDK.
package com.google.android.gms.ads.rewarded;

/**
 * Lacks the SDK's onAdFailedToLoad.
 */
public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
