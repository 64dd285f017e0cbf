// Stand-in for the ads SDK.
package com.google.android.gms.ads.rewarded;

/**
 * The SDK interface also declares getAmount and getType.
 */
public interface RewardItem {
}
