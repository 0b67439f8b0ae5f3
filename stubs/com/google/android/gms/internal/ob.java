package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's marker annotation.
 */
public @interface ob {
}
