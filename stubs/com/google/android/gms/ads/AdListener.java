package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener: a() the ad closed, b() it loaded, onAdFailedToLoad a load
 * failed.
 */
public abstract class AdListener {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public void a() {
    }

    public void b() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
