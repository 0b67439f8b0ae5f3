/*
 * Warns under tag Ads.
 */
package com.google.android.gms.internal;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger.
 */
public final class sa {
    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
