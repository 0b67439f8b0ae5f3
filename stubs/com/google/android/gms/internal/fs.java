package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's app event listener type.
 */
public interface fs {
}
