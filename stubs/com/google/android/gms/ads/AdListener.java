/*
 * Every callback is empty by default.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener: the ad closed, it loaded, or a load failed.
 */
public abstract class AdListener {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
