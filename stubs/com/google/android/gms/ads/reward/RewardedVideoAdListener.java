package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ad SDK's rewarded-ad listener, which the interstitial wrapper hands on.
 */
public interface RewardedVideoAdListener {
}
